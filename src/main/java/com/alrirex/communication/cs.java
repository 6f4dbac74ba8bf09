package com.alrirex.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import unnamed.DescriptorAssigner;

public final class cs {
  public static Descriptors.Descriptor getLocationMessageDescriptor() {
    return locationMessageDescriptor;
  }

  public static Descriptors.Descriptor
          setLocationMessageDescriptor(Descriptors.Descriptor descriptor) {
    locationMessageDescriptor = descriptor;
    return descriptor;
  }

  public static Descriptors.FileDescriptor
          setFileDescriptor(Descriptors.FileDescriptor descriptor) {
    fileDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setLocationMessageTable(GeneratedMessage.FieldAccessorTable table) {
    locationMessageTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setStopPositioningDescriptor(Descriptors.Descriptor descriptor) {
    stopPositioningDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setStopPositioningTable(GeneratedMessage.FieldAccessorTable table) {
    stopPositioningTable = table;
    return table;
  }

  public static Descriptors.Descriptor getStopPositioningDescriptor() {
    return stopPositioningDescriptor;
  }

  public static Descriptors.Descriptor
          setInitializationDescriptor(Descriptors.Descriptor descriptor) {
    initializationDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setInitializationTable(GeneratedMessage.FieldAccessorTable table) {
    initializationTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setInitializationResponseDescriptor(Descriptors.Descriptor descriptor) {
    initializationResponseDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setInitializationResponseTable(GeneratedMessage.FieldAccessorTable table) {
    initializationResponseTable = table;
    return table;
  }

  public static Descriptors.Descriptor getInitializationDescriptor() {
    return initializationDescriptor;
  }

  public static Descriptors.Descriptor
          setAlgorithmDescriptor(Descriptors.Descriptor descriptor) {
    algorithmDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setAlgorithmTable(GeneratedMessage.FieldAccessorTable table) {
    algorithmTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setRequestDescriptor(Descriptors.Descriptor descriptor) {
    requestDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setRequestTable(GeneratedMessage.FieldAccessorTable table) {
    requestTable = table;
    return table;
  }

  public static Descriptors.Descriptor getInitializationResponseDescriptor() {
    return initializationResponseDescriptor;
  }

  public static Descriptors.Descriptor
          setResponseDescriptor(Descriptors.Descriptor descriptor) {
    responseDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setResponseTable(GeneratedMessage.FieldAccessorTable table) {
    responseTable = table;
    return table;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static Descriptors.Descriptor
          setPositionDescriptor(Descriptors.Descriptor descriptor) {
    positionDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setPositionTable(GeneratedMessage.FieldAccessorTable table) {
    positionTable = table;
    return table;
  }

  public static Descriptors.Descriptor getAlgorithmDescriptor() {
    return algorithmDescriptor;
  }

  public static Descriptors.Descriptor
          setLogicalPositionDescriptor(Descriptors.Descriptor descriptor) {
    logicalPositionDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setLogicalPositionTable(GeneratedMessage.FieldAccessorTable table) {
    logicalPositionTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setFeedbackDescriptor(Descriptors.Descriptor descriptor) {
    feedbackDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setFeedbackTable(GeneratedMessage.FieldAccessorTable table) {
    feedbackTable = table;
    return table;
  }

  public static Descriptors.Descriptor getRequestDescriptor() {
    return requestDescriptor;
  }

  public static Descriptors.Descriptor
          setStateDescriptor(Descriptors.Descriptor descriptor) {
    stateDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setStateTable(GeneratedMessage.FieldAccessorTable table) {
    stateTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setServiceStatusDescriptor(Descriptors.Descriptor descriptor) {
    serviceStatusDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setServiceStatusTable(GeneratedMessage.FieldAccessorTable table) {
    serviceStatusTable = table;
    return table;
  }

  public static Descriptors.Descriptor getResponseDescriptor() {
    return responseDescriptor;
  }

  // The assigner fills in the descriptors and accessor tables through the setters above.
  static {
    String[] descriptorData = {"\n\bCS.proto\u0012\u0003api\u001a\tCMN.proto\"\u00ef\u0001\n\u000fLocationMessage\u0012+\n\u000einitialization\u0018\u0001 \u0001(\u000b2\u0013.api.Initialization\u0012\u001d\n\u0007request\u0018\u0002 \u0001(\u000b2\f.api.Request\u0012\u001f\n\bresponse\u0018\u0003 \u0001(\u000b2\r.api.Response\u00122\n\rinit_response\u0018\u0004 \u0001(\u000b2\u001b.api.InitializationResponse\u0012\"\n\u0004stop\u0018\u0005 \u0001(\u000b2\u0014.api.StopPositioning\u0012\u0017\n\u000fsequence_number\u0018\u0006 \u0001(\r\"6\n\u000fStopPositioning\u0012\u0012\n\nsession_id\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007quality\u0018\u0002 \u0001(\r\"\u00c3\u0001\n\u000eInitialization\u0012!\n\talgorithm\u0018\u0001 \u0001(\u000b2\u000e.api.Algorithm\u0012\u0014\n\fdevice_model\u0018\u0002 \u0001(\t",
            "\u0012\u0013\n\u000bbuilding_id\u0018\u0003 \u0003(\t\u0012\u0010\n\blevel_id\u0018\u0004 \u0003(\t\u0012\u0013\n\u000bgraphics_id\u0018\u0005 \u0003(\t\u0012\u0010\n\bida_uuid\u0018\u0006 \u0001(\t\u0012\u0014\n\fposition_lat\u0018\u0007 \u0001(\u0001\u0012\u0014\n\fposition_lon\u0018\b \u0001(\u0001\"q\n\u0016InitializationResponse\u0012\u0012\n\nsession_id\u0018\u0001 \u0001(\t\u0012\u001f\n\bfeedback\u0018\u0002 \u0001(\u000b2\r.api.Feedback\u0012\"\n\u0006status\u0018\u0003 \u0001(\u000b2\u0012.api.ServiceStatus\"*\n\tAlgorithm\u0012\f\n\u0004type\u0018\u0001 \u0001(\r\u0012\u000f\n\u0007version\u0018\u0002 \u0001(\r\"\u009a\u0002\n\u0007Request\u0012\u0012\n\nsession_id\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007seq_num\u0018\u0002 \u0001(\r\u0012\u0010\n\bida_uuid\u0018\u0003 \u0001(\t\u0012\u0014\n\fdevice_model\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bbuilding_id\u0018\u0005 \u0001(\t\u0012\u0010\n\blevel",
            "_id\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bgraphics_id\u0018\u0007 \u0001(\t\u0012\u0014\n\fposition_lat\u0018\b \u0001(\u0001\u0012\u0014\n\fposition_lon\u0018\t \u0001(\u0001\u0012%\n\u000bsensor_data\u0018\n \u0001(\u000b2\u0010.api.Measurement\u00123\n\u0013encoded_sensor_data\u0018\u000b \u0001(\u000b2\u0016.api.OnlineMeasurement\"\u0090\u0001\n\bResponse\u0012\u000f\n\u0007seq_num\u0018\u0001 \u0001(\r\u0012\u001e\n\u0007control\u0018\u0002 \u0001(\u000b2\r.api.Feedback\u0012\u001f\n\bposition\u0018\u0003 \u0003(\u000b2\r.api.Position\u00122\n\u0014possible_transitions\u0018\u0004 \u0003(\u000b2\u0014.api.LogicalPosition\"\u008c\u0002\n\bPosition\u0012\u0013\n\u000bprobability\u0018\u0001 \u0001(\u0002\u0012\u001f\n\bbuilding\u0018\u0002 \u0001(\u000b2\r.api.Building\u0012\u0019\n\u0005level\u0018\u0003 \u0001(\u000b2\n.ap",
            "i.Level\u0012\u001e\n\bgraphics\u0018\u0004 \u0001(\u000b2\f.api.Graphic\u0012\u0014\n\fposition_lat\u0018\u0005 \u0001(\u0001\u0012\u0014\n\fposition_lon\u0018\u0006 \u0001(\u0001\u0012\u0012\n\nposition_i\u0018\u0007 \u0001(\r\u0012\u0012\n\nposition_j\u0018\b \u0001(\r\u0012\u0013\n\u000bheading_rad\u0018\t \u0001(\u0002\u0012\u0012\n\nposition_x\u0018\n \u0001(\u0001\u0012\u0012\n\nposition_y\u0018\u000b \u0001(\u0001\"m\n\u000fLogicalPosition\u0012\u001f\n\bbuilding\u0018\u0001 \u0001(\u000b2\r.api.Building\u0012\u0019\n\u0005level\u0018\u0002 \u0001(\u000b2\n.api.Level\u0012\u001e\n\bgraphics\u0018\u0003 \u0001(\u000b2\f.api.Graphic\"^\n\bFeedback\u0012\u001a\n\u0012sampling_frequence\u0018\u0001 \u0001(\r\u0012\u0019\n\u0011sessionStatusInfo\u0018\u0002 \u0001(\t\u0012\u001b\n\u0013last_stored_seq_num\u0018\u0003 \u0001(\r\"?\n\u0005State",
            "\u0012\f\n\u0004type\u0018\u0001 \u0001(\r\u0012\r\n\u0005index\u0018\u0002 \u0001(\r\u0012\u0019\n\u0005value\u0018\u0003 \u0003(\u000b2\n.api.Value\".\n\rServiceStatus\u0012\f\n\u0004code\u0018\u0001 \u0001(\r\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\tB#\n\u001dcom.indooratlas.communicationB\u0002cs"};
    DescriptorAssigner assigner = new DescriptorAssigner();
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{cmn.getDescriptor()}, assigner);
  }

  static GeneratedMessage.FieldAccessorTable locationMessageTable;
  private static Descriptors.Descriptor stopPositioningDescriptor;
  private static Descriptors.Descriptor locationMessageDescriptor;
  static GeneratedMessage.FieldAccessorTable stopPositioningTable;
  static GeneratedMessage.FieldAccessorTable initializationTable;
  private static Descriptors.FileDescriptor fileDescriptor;
  static GeneratedMessage.FieldAccessorTable requestTable;
  private static Descriptors.Descriptor initializationDescriptor;

  private cs() {
  }

  static GeneratedMessage.FieldAccessorTable responseTable;

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  private static Descriptors.Descriptor positionDescriptor;
  static GeneratedMessage.FieldAccessorTable positionTable;
  static GeneratedMessage.FieldAccessorTable initializationResponseTable;
  private static Descriptors.Descriptor logicalPositionDescriptor;
  private static Descriptors.Descriptor algorithmDescriptor;
  static GeneratedMessage.FieldAccessorTable logicalPositionTable;
  static GeneratedMessage.FieldAccessorTable algorithmTable;
  private static Descriptors.Descriptor feedbackDescriptor;
  static GeneratedMessage.FieldAccessorTable feedbackTable;
  private static Descriptors.Descriptor requestDescriptor;
  private static Descriptors.Descriptor stateDescriptor;
  static GeneratedMessage.FieldAccessorTable stateTable;
  private static Descriptors.Descriptor serviceStatusDescriptor;
  static GeneratedMessage.FieldAccessorTable serviceStatusTable;
  private static Descriptors.Descriptor responseDescriptor;
  public static Descriptors.Descriptor getFeedbackDescriptor() {
    return feedbackDescriptor;
  }

  public static Descriptors.Descriptor getServiceStatusDescriptor() {
    return serviceStatusDescriptor;
  }

  public static Descriptors.Descriptor getLogicalPositionDescriptor() {
    return logicalPositionDescriptor;
  }

  public static Descriptors.Descriptor getStateDescriptor() {
    return stateDescriptor;
  }

  public static Descriptors.Descriptor getPositionDescriptor() {
    return positionDescriptor;
  }

}
