package com.alrirex.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

import unnamed.BeDescriptorAssigner;

/**
 * Holds the file descriptor built from the embedded descriptor data, plus one message descriptor
 * and one field accessor table per message type. All state is static. Nothing in this class fills
 * the per-message fields, so each one stays null until its setter is called.
 */
public final class be {
  /**
   * A static holder only. The private constructor keeps it from being instantiated.
   */
  private be() {}
  /**
   * The body is empty, so calling this leaves the registry unchanged. It is kept public so callers
   * can invoke it without special-casing this file.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Each message type gets a private descriptor field, read through a public getter and written
   * through a public setter.
   */
  private static Descriptors.Descriptor
    internal_static_api_Root_descriptor;
  /**
   * Package-private with no getter in this class, so only code in the same package can read the
   * accessor tables directly.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_Root_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_Route_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_Route_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_Sequence_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_Sequence_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_SequencePoint_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_SequencePoint_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_DeviceModel_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_DeviceModel_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_SensorTransformation_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_SensorTransformation_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_CalibrationSet_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_CalibrationSet_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_CalibrationValues_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_CalibrationValues_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_PointOfInterest_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_PointOfInterest_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_Polygon_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_Polygon_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_Mask_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_Mask_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_MaskType_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_MaskType_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_MapJob_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_MapJob_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_JobStatus_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_JobStatus_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_MapCommons_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_MapCommons_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_MagMap_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_MagMap_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_WifiMap_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_WifiMap_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_DoubleArray_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_DoubleArray_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_Map_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_Map_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_api_Maps_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_Maps_fieldAccessorTable;

  /**
   * Returns null until setDescriptor has run, including during the window before the assigner has
   * been called back.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written only through setDescriptor. Read only through getDescriptor.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // These are the serialized descriptor bytes, one char per byte, written mostly as octal
    // escapes. The library joins the chunks in order before parsing, so no chunk may be dropped or
    // reordered. The split points themselves carry no meaning; splitting keeps each string literal
    // under the class-file limit for a single constant. Any edit must leave the joined bytes a
    // valid serialized descriptor, or class initialization fails.
    String[] descriptorData = {
      "\n\010BE.proto\022\003api\032\tCMN.proto\"\211\001\n\013IndoorAtl" +
      "as\022\037\n\010building\030\001 \003(\0132\r.api.Building\022\031\n\005l" +
      "evel\030\002 \003(\0132\n.api.Level\022\037\n\010sequence\030\003 \003(\013" +
      "2\r.api.Sequence\022\035\n\007graphic\030\004 \003(\0132\014.api.G" +
      "raphic\"?\n\005Route\022\025\n\rsampling_rate\030\001 \001(\r\022\037" +
      "\n\006points\030\002 \003(\0132\017.api.RoutePoint\"\312\003\n\010Sequ" +
      "ence\022\n\n\002id\030\001 \001(\t\022\013\n\003url\030\002 \001(\t\022\031\n\021coordin" +
      "ate_system\030\003 \001(\t\022\032\n\007user_id\030\004 \001(\0132\t.api." +
      "Link\022\020\n\010ida_uuid\030\005 \001(\t\022(\n\rsequence_type\030" +
      "\006 \001(\0162\021.api.SequenceType\022 \n\rgraphics_lin",
      "k\030\007 \001(\0132\t.api.Link\022\023\n\013data_format\030\010 \001(\r\022\022" +
      "\n\nmc_version\030\t \001(\t\022\037\n\014device_model\030\n \001(\013" +
      "2\t.api.Link\022\r\n\005label\030\013 \001(\t\022\022\n\nsensor_num" +
      "\030\014 \001(\r\022\"\n\006points\030\r \003(\0132\022.api.SequencePoin" +
      "t\022%\n\013measurement\030\016 \001(\0132\020.api.Measurement" +
      "\022\022\n\nstart_time\030\017 \001(\004\022\020\n\010end_time\030\020 \001(\004\0222" +
      "\n\022calibration_values\030\021 \001(\0132\026.api.Calibra" +
      "tionValues\"W\n\rSequencePoint\022$\n\010position\030" +
      "\001 \001(\0132\022.api.PixelPosition\022\021\n\ttimestamp\030\002" +
      " \001(\004\022\r\n\005label\030\003 \001(\t\"\273\002\n\013DeviceModel\022\n\n\002i",
      "d\030\001 \001(\t\022\013\n\003url\030\002 \001(\t\022\017\n\007product\030\003 \001(\t\022\020\n\b" +
      "platform\030\004 \001(\t\022\030\n\020platform_version\030\005 \001(\t" +
      "\022\030\n\020hardware_version\030\006 \001(\t\022\024\n\014manufactur" +
      "er\030\007 \001(\t\022\016\n\006device\030\010 \001(\t\022\r\n\005brand\030\t \001(\t\022" +
      "\023\n\013sdk_version\030\n \001(\t\022\016\n\006others\030\013 \001(\t\022*\n\016" +
      "support_status\030\014 \001(\0162\022.api.SupportStatus" +
      "\0226\n\023sensor_axes_mapping\030\r \001(\0132\031.api.Sensor" +
      "Transformation\"}\n\024SensorTransformation\022 " +
      "\n\013acc_mapping\030\001 \001(\0132\013.api.Matrix\022!\n\014gyro" +
      "_mapping\030\002 \001(\0132\013.api.Matrix\022 \n\013mgn_mappi",
      "ng\030\003 \001(\0132\013.api.Matrix\"\245\002\n\016CalibrationSet" +
      "\022\n\n\002id\030\001 \001(\t\022\013\n\003url\030\002 \001(\t\022\017\n\007ida_uid\030\003 \001" +
      "(\t\022\037\n\014device_model\030\004 \001(\0132\t.api.Link\022\"\n\010p" +
      "osition\030\005 \001(\0132\020.api.GeoPosition\022%\n\013measu" +
      "rement\030\006 \001(\0132\020.api.Measurement\0222\n\022calibr" +
      "ation_values\030\007 \001(\0132\026.api.CalibrationValu" +
      "es\022\020\n\010end_time\030\010 \001(\004\0227\n\024used_transformat" +
      "ions\030\t \001(\0132\031.api.SensorTransformation\"E\n" +
      "\021CalibrationValues\022\036\n\tmgn_model\030\001 \001(\0132\013." +
      "api.Matrix\022\020\n\010mgn_bias\030\002 \003(\001\"\222\002\n\017PointOf",
      "Interest\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\030\n\020mar" +
      "ker_image_url\030\003 \001(\t\022\023\n\013description\030\004 \001(\t\022" +
      "\014\n\004user\030\005 \001(\t\022\r\n\005value\030\006 \001(\t\022\033\n\023counter_p" +
      "art_poi_id\030\007 \001(\t\022\022\n\ninsertTime\030\010 \001(\004\022\022\n\n" +
      "updateTime\030\t \001(\004\022\t\n\001x\030\n \001(\001\022\t\n\001y\030\013 \001(\001\022\t" +
      "\n\001z\030\014 \001(\001\022&\n\020bounding_polygon\030\016 \003(\0132\014.ap" +
      "i.Polygon\022\013\n\003url\030\017 \001(\t\"y\n\007Polygon\022\n\n\002id\030" +
      "\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\023\n\013insert_time\030\003 \001(\004" +
      "\022\023\n\013update_time\030\004 \001(\004\022*\n\016polygon_points\030" +
      "\005 \003(\0132\022.api.PixelPosition\"\217\001\n\004Mask\022\n\n\002id",
      "\030\001 \001(\t\022\023\n\013graphics_id\030\002 \001(\t\022)\n\022graphics_m" +
      "ask_type\030\003 \001(\0132\r.api.MaskType\022\021\n\tcontaine" +
      "r\030\004 \001(\t\022\023\n\013insert_time\030\005 \001(\t\022\023\n\013update_t" +
      "ime\030\006 \001(\t\"G\n\010MaskType\022\n\n\002id\030\001 \001(\t\022\014\n\004name" +
      "\030\002 \001(\t\022\023\n\013description\030\003 \001(\t\022\014\n\004help\030\004 \001(\t" +
      "\"/\n\006MapJob\022\020\n\010level_id\030\001 \001(\t\022\023\n\013graphics" +
      "_id\030\002 \001(\t\"5\n\tJobStatus\022\n\n\002id\030\001 \001(\t\022\034\n\005sta" +
      "te\030\002 \001(\0162\r.api.JobState\"\305\002\n\nMapCommons\022\035" +
      "\n\010states_x\030\001 \001(\0132\013.api.Matrix\022\023\n\013stpIndS" +
      "tart\030\002 \003(\r\022\021\n\tstpIndEnd\030\003 \003(\r\022$\n\nstpEucD",
      "ist\030\004 \001(\0132\020.api.DoubleArray\022#\n\tstpRotCCW" +
      "\030\005 \001(\0132\020.api.DoubleArray\022\024\n\014stpRotCCWbin" +
      "\030\006 \003(\r\022*\n\020stpRotCCWbinCent\030\007 \001(\0132\020.api.D" +
      "oubleArray\022 \n\013stateMagObs\030\010 \001(\0132\013.api.Ma" +
      "trix\022!\n\014stateWifiObs\030\t \001(\0132\013.api.Matrix\022" +
      "\036\n\010graphics\030\n \001(\0132\014.api.Graphic\"\213\002\n\006MagM" +
      "ap\022#\n\tpositions\030\001 \003(\0132\020.api.DoubleArray\022" +
      "\036\n\004data\030\002 \003(\0132\020.api.DoubleArray\022 \n\006grid_" +
      "x\030\003 \001(\0132\020.api.DoubleArray\022 \n\006grid_y\030\004 \001(" +
      "\0132\020.api.DoubleArray\022\032\n\005mag_x\030\005 \001(\0132\013.api",
      ".Matrix\022\032\n\005mag_y\030\006 \001(\0132\013.api.Matrix\022\032\n\005mag" +
      "_z\030\007 \001(\0132\013.api.Matrix\022$\n\013map_commons\030\010 \001" +
      "(\0132\017.api.MapCommons\"\316\001\n\007WifiMap\022#\n\tposit" +
      "ions\030\001 \003(\0132\020.api.DoubleArray\022*\n\020signal_s" +
      "trengths\030\002 \003(\0132\020.api.DoubleArray\022\024\n\faccess" +
      "_point\030\003 \003(\t\022\034\n\024default_signal_value\030\004 \001" +
      "(\001\022$\n\013map_commons\030\005 \001(\0132\017.api.MapCommons" +
      "\022\030\n\020wifi_reliability\030\006 \001(\001\"\034\n\013DoubleArray" +
      "\022\r\n\005value\030\001 \003(\001\"\234\001\n\003Map\022\n\n\002id\030\001 \001(\t\022\014\n\004t" +
      "ype\030\002 \001(\t\022\022\n\ncreated_at\030\003 \001(\004\022\023\n\013graphics",
      "_id\030\004 \001(\t\022\020\n\010revision\030\005 \001(\r\022\024\n\fsequence_i" +
      "ds\030\006 \003(\t\022\031\n\021algorithm_version\030\007 \001(\r\022\017\n\007co" +
      "ntent\030\010 \001(\014\"\036\n\004Maps\022\026\n\004maps\030\001 \003(\0132\010.api.M" +
      "ap*1\n\014SequenceType\022\017\n\013MAPSEQUENCE\020\000\022\020\n\014TE" +
      "STSEQUENCE\020\001*<\n\rSupportStatus\022\013\n\007UNKNOWN" +
      "\020\000\022\r\n\tSUPPORTED\020\001\022\017\n\013UNSUPPORTED\020\002*2\n\010Jo" +
      "bState\022\n\n\006QUEUED\020\000\022\013\n\007RUNNING\020\001\022\r\n\tCOMPLE" +
      "TED\020\002B#\n\035com.alrirex.communicationB\002" +
      "be"
    };
    // The library passes the built FileDescriptor to this assigner once parsing and dependency
    // resolution succeed. The result reaches this class only through that callback and the public
    // setters, because the static initializer never assigns descriptor or any per-message field
    // itself.
    BeDescriptorAssigner assigner = new BeDescriptorAssigner();
    // cmn.getDescriptor() is evaluated before the build starts, which forces the cmn class to
    // initialize first. The dependency array must cover every file that the descriptor data
    // imports, or resolution fails. On a parse or resolution failure the library throws
    // IllegalArgumentException. Because this runs in a static initializer, that surfaces as
    // ExceptionInInitializerError, and every later use of this class fails.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.alrirex.communication.cmn.getDescriptor(),
        }, assigner);
  }

  /**
   * Stores the value that getDescriptor returns. It overwrites the field unconditionally and
   * accepts null. It returns its argument so the call can be used directly as an expression or a
   * return value.
   */
  public static Descriptors.FileDescriptor setDescriptor(
      Descriptors.FileDescriptor fileDescriptor) {
    descriptor = fileDescriptor;
    return fileDescriptor;
  }

  /**
   * Null until setRootDescriptor has been called.
   */
  public static Descriptors.Descriptor getRootDescriptor() {
    return internal_static_api_Root_descriptor;
  }
  /**
   * Every setter below follows this pattern: it overwrites the static field with no null check and
   * returns its argument. A later call replaces what every subsequent getter returns.
   */
  public static Descriptors.Descriptor setRootDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Root_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  /**
   * The only public way to set this table. Reading it back requires package access to the field.
   */
  public static GeneratedMessage.FieldAccessorTable setRootFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Root_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setRouteDescriptor has been called. The Root pattern of getter, descriptor setter
   * and table setter repeats for each message type that follows.
   */
  public static Descriptors.Descriptor getRouteDescriptor() {
    return internal_static_api_Route_descriptor;
  }
  public static Descriptors.Descriptor setRouteDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Route_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setRouteFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Route_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setSequenceDescriptor has been called.
   */
  public static Descriptors.Descriptor getSequenceDescriptor() {
    return internal_static_api_Sequence_descriptor;
  }
  public static Descriptors.Descriptor setSequenceDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Sequence_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setSequenceFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Sequence_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setSequencePointDescriptor has been called.
   */
  public static Descriptors.Descriptor getSequencePointDescriptor() {
    return internal_static_api_SequencePoint_descriptor;
  }
  public static Descriptors.Descriptor setSequencePointDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_SequencePoint_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setSequencePointFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_SequencePoint_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setDeviceModelDescriptor has been called.
   */
  public static Descriptors.Descriptor getDeviceModelDescriptor() {
    return internal_static_api_DeviceModel_descriptor;
  }
  public static Descriptors.Descriptor setDeviceModelDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_DeviceModel_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setDeviceModelFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_DeviceModel_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setSensorTransformationDescriptor has been called.
   */
  public static Descriptors.Descriptor getSensorTransformationDescriptor() {
    return internal_static_api_SensorTransformation_descriptor;
  }
  public static Descriptors.Descriptor setSensorTransformationDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_SensorTransformation_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setSensorTransformationFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_SensorTransformation_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setCalibrationSetDescriptor has been called.
   */
  public static Descriptors.Descriptor getCalibrationSetDescriptor() {
    return internal_static_api_CalibrationSet_descriptor;
  }
  public static Descriptors.Descriptor setCalibrationSetDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_CalibrationSet_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setCalibrationSetFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_CalibrationSet_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setCalibrationValuesDescriptor has been called.
   */
  public static Descriptors.Descriptor getCalibrationValuesDescriptor() {
    return internal_static_api_CalibrationValues_descriptor;
  }
  public static Descriptors.Descriptor setCalibrationValuesDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_CalibrationValues_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setCalibrationValuesFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_CalibrationValues_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setPointOfInterestDescriptor has been called.
   */
  public static Descriptors.Descriptor getPointOfInterestDescriptor() {
    return internal_static_api_PointOfInterest_descriptor;
  }
  public static Descriptors.Descriptor setPointOfInterestDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_PointOfInterest_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setPointOfInterestFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_PointOfInterest_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setPolygonDescriptor has been called.
   */
  public static Descriptors.Descriptor getPolygonDescriptor() {
    return internal_static_api_Polygon_descriptor;
  }
  public static Descriptors.Descriptor setPolygonDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Polygon_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setPolygonFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Polygon_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setMaskDescriptor has been called.
   */
  public static Descriptors.Descriptor getMaskDescriptor() {
    return internal_static_api_Mask_descriptor;
  }
  public static Descriptors.Descriptor setMaskDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Mask_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setMaskFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Mask_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setMaskTypeDescriptor has been called.
   */
  public static Descriptors.Descriptor getMaskTypeDescriptor() {
    return internal_static_api_MaskType_descriptor;
  }
  public static Descriptors.Descriptor setMaskTypeDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_MaskType_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setMaskTypeFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_MaskType_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setMapJobDescriptor has been called.
   */
  public static Descriptors.Descriptor getMapJobDescriptor() {
    return internal_static_api_MapJob_descriptor;
  }
  public static Descriptors.Descriptor setMapJobDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_MapJob_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setMapJobFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_MapJob_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setJobStatusDescriptor has been called.
   */
  public static Descriptors.Descriptor getJobStatusDescriptor() {
    return internal_static_api_JobStatus_descriptor;
  }
  public static Descriptors.Descriptor setJobStatusDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_JobStatus_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setJobStatusFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_JobStatus_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setMapCommonsDescriptor has been called.
   */
  public static Descriptors.Descriptor getMapCommonsDescriptor() {
    return internal_static_api_MapCommons_descriptor;
  }
  public static Descriptors.Descriptor setMapCommonsDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_MapCommons_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setMapCommonsFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_MapCommons_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setMagMapDescriptor has been called.
   */
  public static Descriptors.Descriptor getMagMapDescriptor() {
    return internal_static_api_MagMap_descriptor;
  }
  public static Descriptors.Descriptor setMagMapDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_MagMap_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setMagMapFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_MagMap_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setWifiMapDescriptor has been called.
   */
  public static Descriptors.Descriptor getWifiMapDescriptor() {
    return internal_static_api_WifiMap_descriptor;
  }
  public static Descriptors.Descriptor setWifiMapDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_WifiMap_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setWifiMapFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_WifiMap_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setDoubleArrayDescriptor has been called.
   */
  public static Descriptors.Descriptor getDoubleArrayDescriptor() {
    return internal_static_api_DoubleArray_descriptor;
  }
  public static Descriptors.Descriptor setDoubleArrayDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_DoubleArray_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setDoubleArrayFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_DoubleArray_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setMapDescriptor has been called.
   */
  public static Descriptors.Descriptor getMapDescriptor() {
    return internal_static_api_Map_descriptor;
  }
  public static Descriptors.Descriptor setMapDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Map_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setMapFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Map_fieldAccessorTable = table;
    return table;
  }

  /**
   * Null until setMapsDescriptor has been called.
   */
  public static Descriptors.Descriptor getMapsDescriptor() {
    return internal_static_api_Maps_descriptor;
  }
  public static Descriptors.Descriptor setMapsDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Maps_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  public static GeneratedMessage.FieldAccessorTable setMapsFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Maps_fieldAccessorTable = table;
    return table;
  }
}
