/*
 * Three ordered speed categories, from SLOW to FAST, plus UNKNOWN.
 */
package unnamed;

public enum MovementSpeed
{
    SLOW, 
    MEDIUM, 
    FAST, 
    UNKNOWN
}
