/*
 * Holds four speed values, for walking, turning, elevators and stairs. The constructor passes each
 * argument through its setter, and no setter checks sign or range.
 */
package com.zendabex.routing;

public class AverageSpeedProperties {

	/**
	 * Arguments are stored as given, so zero or negative speeds are accepted.
	 */
	public AverageSpeedProperties(double walkingSpeed, double turnSpeed, double elevatorSpeed, double stairSpeed){
		super();
		setWalkingSpeed(walkingSpeed);
		setTurnSpeed(turnSpeed);
		setElevatorSpeed(elevatorSpeed);
		setStairSpeed(stairSpeed);
	}

	private double __WalkingSpeed;

	public double getWalkingSpeed() {
		return __WalkingSpeed;
	}

	public void setWalkingSpeed(double value) {
		__WalkingSpeed = value;
	}

    private double __TurnSpeed;


	public double getTurnSpeed() {
		return __TurnSpeed;
	}
	public void setTurnSpeed(double value) {
		__TurnSpeed = value;
	}

	private double __ElevatorSpeed;

	public double getElevatorSpeed() {
		return __ElevatorSpeed;
	}
	public void setElevatorSpeed(double value) {
		__ElevatorSpeed = value;
	}

	private double __StairSpeed;
	public double getStairSpeed() {
		return __StairSpeed;
	}

	public void setStairSpeed(double value) {
		__StairSpeed = value;
	}



}
