/*
 * Defines the Java types for the api message schema: the file descriptor, one descriptor field and
 * one field-accessor table field per message type, three enums, and one message class with a
 * builder per type. A static initializer builds the file descriptor from serialized data and cmn's
 * descriptor, then passes the result to a BeDescriptorAssigner. The static descriptor and table
 * fields change only through the public set methods. Until those run, everything that reads them
 * (each enum's getDescriptor, every internalGetFieldAccessorTable, SequencePoint.getDescriptor)
 * sees null. SequencePoint implements GeneratedMessage in full, with presence bits, a memoized
 * size and wire parsing. Every other message reads and writes fields through IndexedMessage by
 * zero-based slot index, and its OrBuilder interface and Builder must use the same index for the
 * same field.
 */
package com.alrirex.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import unnamed.BeDescriptorAssigner;
import unnamed.JobStateEnumMap;
import unnamed.SequenceTypeEnumMap;
import unnamed.SupportStatusEnumMap;

/**
 * Cannot be instantiated: the private constructor and the final modifier leave only static members
 * and nested types, all reached as be.X.
 */
public final class be {
  private be() {}
  /**
   * Leaves the given registry unchanged, so registering this file alongside others adds nothing
   * from it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Each type has a private Descriptor field, read by its get method, and a package-visible
   * FieldAccessorTable field, read directly by that type's internalGetFieldAccessorTable. Both are
   * written only by the public set methods further down and stay null until then.
   */
  private static Descriptors.Descriptor
    internal_static_api_Root_descriptor;
  /**
   * AlriRex is the class that reads this Root table, so the table's name and the class's name
   * differ.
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
  /**
   * SequencePoint is the only class that reads its Descriptor field, through
   * getSequencePointDescriptor, from both the message and its Builder.
   */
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
  /**
   * DoubleArray is a field type in MapCommons, MagMap and WifiMap as well as a message of its own.
   */
  private static Descriptors.Descriptor
    internal_static_api_DoubleArray_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_api_DoubleArray_fieldAccessorTable;
  /**
   * This pair belongs to the nested class be.Map, not to java.util.Map.
   */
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
   * Returns whatever setDescriptor stored last, or null before its first call. Each enum's
   * getDescriptor dereferences this result, so calling one of them earlier throws
   * NullPointerException.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final and not assigned by the static initializer itself; setDescriptor is its only writer.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor split into string constants. The library concatenates the chunks in
    // array order before parsing, so a split point carries no meaning. The content is a binary
    // encoding written with Java escapes, so changing any single character changes what is parsed.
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
      "TED\020\002B\037\n\031com.alrirex.communicationB\002" +
      "be"
    };
    // internalBuildGeneratedFileFrom hands the built FileDescriptor to this assigner. The built
    // descriptor is not stored by this block, so this class's static fields change only when code
    // calls the public setters.
    BeDescriptorAssigner assigner = new BeDescriptorAssigner();
    // The dependency array holds cmn's file descriptor. Evaluating cmn.getDescriptor() here
    // triggers cmn's class initialization before be's descriptor is built. If the data cannot be
    // parsed or a referenced type cannot be resolved against that dependency, the library throws
    // and initialization of be fails.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.alrirex.communication.cmn.getDescriptor(),
        }, assigner);
  }

  /**
   * Stores the file descriptor and returns the same object so the call can sit inside an
   * expression. Null is accepted, and a later call replaces the earlier value.
   */
  public static Descriptors.FileDescriptor setDescriptor(
      Descriptors.FileDescriptor fileDescriptor) {
    descriptor = fileDescriptor;
    return fileDescriptor;
  }

  /**
   * Returns null until setRootDescriptor has stored a value.
   */
  public static Descriptors.Descriptor getRootDescriptor() {
    return internal_static_api_Root_descriptor;
  }
  /**
   * Like every set...Descriptor method below, this stores its argument without a null check and
   * returns it unchanged; a second call replaces the first value.
   */
  public static Descriptors.Descriptor setRootDescriptor(
      Descriptors.Descriptor messageDescriptor) {
    internal_static_api_Root_descriptor = messageDescriptor;
    return messageDescriptor;
  }
  /**
   * Like every set...FieldAccessorTable method below, this stores the table that the matching
   * message class returns from internalGetFieldAccessorTable.
   */
  public static GeneratedMessage.FieldAccessorTable setRootFieldAccessorTable(
      GeneratedMessage.FieldAccessorTable table) {
    internal_static_api_Root_fieldAccessorTable = table;
    return table;
  }

  /**
   * Route's descriptor; null until setRouteDescriptor runs.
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
   * Sequence's pair backs the Sequence class, which is also the element type of AlriRex's slot 2
   * list.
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
   * Read by both SequencePoint.getDescriptor and SequencePoint.Builder.getDescriptor, so both
   * return null until setSequencePointDescriptor has run.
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
   * DeviceModel's pair; that class reads the table.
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
   * CalibrationSet's table is read by CalibrationSet, the only slot-backed type here that also
   * declares a parseFrom method.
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
   * CalibrationValues is read as a field by both Sequence (slot 16) and CalibrationSet (slot 6).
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
   * Mask and MaskType each have their own pair; Mask's slot 2 holds a MaskType message.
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
   * JobStatus's pair; its state slot holds the JobState enum declared below.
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
   * MapCommons is a field of both MagMap (slot 7) and WifiMap (slot 4).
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
   * Map is the element type of the list in Maps' slot 0; the two getters differ by one letter.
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

  /**
   * Enum whose constants carry an index, their position among the descriptor's values, and a
   * value, the wire number. The two coincide here, but getValueDescriptor uses index while
   * getNumber and valueOf(int) use value, so both must be updated together if a constant is added.
   */
  public enum SequenceType implements ProtocolMessageEnum {
      MAPSEQUENCE(0, 0),
      TESTSEQUENCE(1, 1);

      /**
       * Wire numbers as int constants, usable as switch labels where the enum itself cannot be;
       * they must equal the value arguments of the constants above.
       */
      public static final int MAPSEQUENCE_VALUE = 0;
      public static final int TESTSEQUENCE_VALUE = 1;
      /**
       * Returned unchanged by internalGetValueMap, so every caller shares this one object.
       */
      private static Internal.EnumLiteMap<SequenceType> internalValueMap = new SequenceTypeEnumMap();
      /**
       * Ordered by the index argument, so VALUES[i] is the constant whose index is i;
       * valueOf(EnumValueDescriptor) depends on this order matching the constant list.
       */
      private static final SequenceType[] VALUES = {MAPSEQUENCE, TESTSEQUENCE};
      private final int index;
      private final int value;

      private SequenceType(int index, int value) {
          this.index = index;
          this.value = value;
      }

      /**
       * Takes enum type 0 of be's file descriptor, so this enum must stay first among the file's
       * enums. Throws NullPointerException if the file descriptor has not been set.
       */
      public static final Descriptors.EnumDescriptor getDescriptor() {
          return be.getDescriptor().getEnumTypes().get(0);
      }

      public static Internal.EnumLiteMap<SequenceType> internalGetValueMap() {
          return internalValueMap;
      }

      /**
       * Switches on the wire number. Any number without a constant, such as 2 or -1, returns null
       * rather than throwing, so callers must check for null.
       */
      public static SequenceType valueOf(int value) {
          switch (value) {
              case 0:
                  return MAPSEQUENCE;
              case 1:
                  return TESTSEQUENCE;
              default:
                  return null;
          }
      }

      /**
       * The identity comparison rejects a value descriptor of any other enum type with
       * IllegalArgumentException. Otherwise the descriptor's index picks from VALUES, e.g. index 1
       * gives TESTSEQUENCE.
       */
      public static SequenceType valueOf(Descriptors.EnumValueDescriptor desc) {
          if (desc.getType() != getDescriptor()) {
              throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
          }
          return VALUES[desc.getIndex()];
      }

      @Override
      public final Descriptors.EnumDescriptor getDescriptorForType() {
          return getDescriptor();
      }

      /**
       * Returns the wire number that serialization writes, e.g. 1 for TESTSEQUENCE.
       */
      @Override
      public final int getNumber() {
          return this.value;
      }

      /**
       * Resolves by index through the enum descriptor, so it also needs be's file descriptor to be
       * set.
       */
      @Override
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
          return getDescriptor().getValues().get(this.index);
      }
  }

  /**
   * Three-state enum with the same index and value layout as SequenceType. UNKNOWN has number 0
   * and is also the second get argument that DeviceModelOrBuilder passes for slot 11.
   */
  public enum SupportStatus implements ProtocolMessageEnum {
      UNKNOWN(0, 0),
      SUPPORTED(1, 1),
      UNSUPPORTED(2, 2);

      /**
       * Declared in a different order from the constants, but each number matches its constant's
       * value argument: UNKNOWN 0, SUPPORTED 1, UNSUPPORTED 2.
       */
      public static final int SUPPORTED_VALUE = 1;
      public static final int UNKNOWN_VALUE = 0;
      public static final int UNSUPPORTED_VALUE = 2;
      private static Internal.EnumLiteMap<SupportStatus> internalValueMap = new SupportStatusEnumMap();
      /**
       * Same index order as the constants, which valueOf(EnumValueDescriptor) relies on.
       */
      private static final SupportStatus[] VALUES = {UNKNOWN, SUPPORTED, UNSUPPORTED};
      private final int index;
      private final int value;

      private SupportStatus(int index, int value) {
          this.index = index;
          this.value = value;
      }

      /**
       * Enum type 1 of the file descriptor; the position ties this enum to the second enum in the
       * file.
       */
      public static final Descriptors.EnumDescriptor getDescriptor() {
          return be.getDescriptor().getEnumTypes().get(1);
      }

      public static Internal.EnumLiteMap<SupportStatus> internalGetValueMap() {
          return internalValueMap;
      }

      /**
       * Example: valueOf(2) gives UNSUPPORTED, while valueOf(3) gives null.
       */
      public static SupportStatus valueOf(int value) {
          switch (value) {
              case 0:
                  return UNKNOWN;
              case 1:
                  return SUPPORTED;
              case 2:
                  return UNSUPPORTED;
              default:
                  return null;
          }
      }

      /**
       * Same guard and lookup as SequenceType, e.g. index 2 gives UNSUPPORTED.
       */
      public static SupportStatus valueOf(Descriptors.EnumValueDescriptor desc) {
          if (desc.getType() != getDescriptor()) {
              throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
          }
          return VALUES[desc.getIndex()];
      }

      @Override
      public final Descriptors.EnumDescriptor getDescriptorForType() {
          return getDescriptor();
      }

      @Override
      public final int getNumber() {
          return this.value;
      }

      @Override
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
          return getDescriptor().getValues().get(this.index);
      }
  }

  /**
   * Three constants with index equal to value. QUEUED is 0 and is the second get argument that
   * JobStatusOrBuilder passes for slot 1.
   */
  public enum JobState implements ProtocolMessageEnum {
    QUEUED(0, 0),
    RUNNING(1, 1),
    COMPLETED(2, 2);

    public static final int QUEUED_VALUE = 0;
    public static final int RUNNING_VALUE = 1;
    public static final int COMPLETED_VALUE = 2;
    /**
     * Returned unchanged by internalGetValueMap.
     */
    private static Internal.EnumLiteMap<JobState> internalValueMap = new JobStateEnumMap();
    private static final JobState[] VALUES = {QUEUED, RUNNING, COMPLETED};
    private final int index;
    private final int value;

    private JobState(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /**
     * Enum type 2 of the file descriptor, the third enum in the file.
     */
    public static final Descriptors.EnumDescriptor getDescriptor() {
      return be.getDescriptor().getEnumTypes().get(2);
    }

    public static Internal.EnumLiteMap<JobState> internalGetValueMap() {
      return internalValueMap;
    }

    /**
     * Example: valueOf(1) gives RUNNING, while valueOf(5) gives null.
     */
    public static JobState valueOf(int value) {
      switch (value) {
        case 0: return QUEUED;
        case 1: return RUNNING;
        case 2: return COMPLETED;
        default: return null;
      }
    }

    /**
     * Same guard as the other enums; index 0 gives QUEUED.
     */
    public static JobState valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * These three methods implement ProtocolMessageEnum exactly as the annotated versions in the
     * other two enums do.
     */
    public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }

    public final int getNumber() {
      return value;
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
  }

  /**
   * Read-only view implemented by both SequencePoint and its Builder, so code can inspect a built
   * message or one under construction through one type. Each has method reports presence
   * separately, because the getters return default values when a field is unset.
   */
  public interface SequencePointOrBuilder extends MessageOrBuilder {
    boolean hasPosition();
    cmn.PixelPosition getPosition();
    cmn.PixelPositionOrBuilder getPositionOrBuilder();
    boolean hasTimestamp();
    long getTimestamp();
    boolean hasLabel();
    String getLabel();
  }

  /**
   * Message with three optional fields, implemented directly on GeneratedMessage. Presence is kept
   * in bitField0_, the label alternates between String and ByteString forms, and serialized size
   * and initialization are memoized. Builder.mergeFrom does the parsing. Field values are set by
   * Builder.buildPartial; later writes are limited to the label's cached form and the memoized
   * values.
   */
  public static final class SequencePoint extends GeneratedMessage implements SequencePointOrBuilder {
      /**
       * Field numbers are position 1, timestamp 2 and label 3. A wire tag is number << 3 | wire
       * type, so position (length-delimited, type 2) is 10, timestamp (varint, type 0) is 16 and
       * label (type 2) is 26, which are the cases in Builder.mergeFrom.
       */
      public static final int LABEL_FIELD_NUMBER = 3;
      public static final int POSITION_FIELD_NUMBER = 1;
      public static final int TIMESTAMP_FIELD_NUMBER = 2;
      /**
       * Fixed serialization version; Java serialization goes through writeReplace.
       */
      private static final long serialVersionUID = 0;
      /**
       * Built by the no-argument constructor before the static block below fills its fields. Its
       * bitField0_ stays 0, so every has method on it returns false while its getters return the
       * filled defaults.
       */
      private static final SequencePoint DEFAULT_INSTANCE = new SequencePoint();
      /**
       * Presence bits: 1 for position, 2 for timestamp, 4 for label. Package-visible so
       * Builder.buildPartial can set it on the new message.
       */
      int bitField0_;
      /**
       * Holds either a String or a ByteString at any moment. getLabel and getLabelBytes each
       * convert it and store the other form, so it must be read only through those methods.
       */
      Object label_;
      /**
       * getPosition returns this field whether or not bit 1 is set.
       */
      cmn.PixelPosition position_;
      long timestamp_;
      /**
       * -1 means not yet computed, 1 initialized, 0 not initialized; isInitialized caches its
       * answer here.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * -1 until getSerializedSize first runs. Field values are set before the message leaves
       * buildPartial, so the cached size stays valid afterwards.
       */
      private int memoizedSerializedSize = -1;

      static {
          // Fills the shared default after construction: default position, timestamp 0, empty
          // label, with no presence bit set.
          DEFAULT_INSTANCE.position_ = cmn.PixelPosition.getDefaultInstance();
          DEFAULT_INSTANCE.timestamp_ = 0;
          DEFAULT_INSTANCE.label_ = "";
      }

      /**
       * Used only for DEFAULT_INSTANCE; its fields hold Java defaults until the static block runs.
       */
      private SequencePoint() {
      }

      /**
       * Passes the builder to GeneratedMessage, which takes over its unknown fields; buildPartial
       * sets the declared fields afterwards.
       */
      private SequencePoint(Builder builder) {
          super(builder);
      }

      /**
       * The byte argument is ignored. It gives Builder.buildPartial a package-visible constructor
       * whose signature differs from the private one.
       */
      SequencePoint(Builder builder, byte marker) {
          this(builder);
      }

      public static SequencePoint getDefaultInstance() {
          return DEFAULT_INSTANCE;
      }

      /**
       * Reads be's SequencePoint descriptor, which is null until setSequencePointDescriptor has
       * run.
       */
      public static final Descriptors.Descriptor getDescriptor() {
          return be.getSequencePointDescriptor();
      }

      /**
       * Each call returns a new, empty builder with no parent.
       */
      public static Builder newBuilder() {
          return new Builder();
      }

      /**
       * Copies every present field and unknown field of the prototype. Passing the default
       * instance yields an empty builder, because mergeFrom returns early on it.
       */
      public static Builder newBuilder(SequencePoint prototype) {
          return newBuilder().mergeFrom(prototype);
      }

      /**
       * Reads a varint length and then that many bytes, so several messages can follow each other
       * in one stream. mergeDelimitedFrom returns false when the stream is already at its end, and
       * that becomes null here; a truncated or malformed message throws instead.
       */
      public static SequencePoint parseDelimitedFrom(InputStream input) throws IOException {
          Builder builder = newBuilder();
          if (!builder.mergeDelimitedFrom(input)) {
              return null;
          }
          return Builder.buildParsed(builder);
      }

      /**
       * Same as above, passing the extension registry through to parsing.
       */
      public static SequencePoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
          Builder builder = newBuilder();
          if (!builder.mergeDelimitedFrom(input, extensionRegistry)) {
              return null;
          }
          return Builder.buildParsed(builder);
      }

      /**
       * Every parseFrom overload goes through Builder.buildParsed, so an incomplete message
       * surfaces as the checked InvalidProtocolBufferException.
       */
      public static SequencePoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data));
      }

      public static SequencePoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
      }

      /**
       * Reads tags until the stream reports tag 0 at its end or an end-group tag.
       */
      public static SequencePoint parseFrom(CodedInputStream input) throws IOException {
          return Builder.buildParsed(newBuilder().mergeFrom(input));
      }

      public static SequencePoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
      }

      /**
       * Consumes the stream to its end, so it cannot pick one message out of several;
       * parseDelimitedFrom does that.
       */
      public static SequencePoint parseFrom(InputStream input) throws IOException {
          return Builder.buildParsed(newBuilder().mergeFrom(input));
      }

      public static SequencePoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
      }

      /**
       * Parses the whole array. Two concatenated encodings therefore merge into one message:
       * positions combine field by field, while the later timestamp and label win.
       */
      public static SequencePoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data));
      }

      public static SequencePoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
      }

      @Override
      public final SequencePoint getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
      }

      /**
       * Returns the cached String if there is one. Otherwise it decodes the ByteString and caches
       * the String only when the bytes are valid UTF-8. For invalid bytes the ByteString stays, so
       * writeTo still emits the received bytes unchanged, and each call decodes again.
       */
      @Override
      public final String getLabel() {
          Object ref = this.label_;
          if (ref instanceof String) {
              return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (Internal.isValidUtf8(bs)) {
              this.label_ = s;
          }
          return s;
      }

      /**
       * Returns the stored field even when hasPosition is false; the builder starts it as the
       * PixelPosition default instance.
       */
      @Override
      public final cmn.PixelPosition getPosition() {
          return this.position_;
      }

      /**
       * The stored message serves as its own OrBuilder view, so this returns the same object as
       * getPosition.
       */
      @Override
      public final cmn.PixelPositionOrBuilder getPositionOrBuilder() {
          return this.position_;
      }

      /**
       * Sums the tagged size of each present field, adds the unknown fields, and caches the total.
       * Example: with only timestamp 300 present the size is 1 tag byte plus 2 varint bytes, 3 in
       * total. Absent fields cost nothing even if their values are non-default.
       */
      @Override
      public final int getSerializedSize() {
          int size = this.memoizedSerializedSize;
          if (size != -1) {
              return size;
          }
          size = 0;
          if ((this.bitField0_ & 1) == 1) {
              size += CodedOutputStream.computeMessageSize(1, this.position_);
          }
          if ((this.bitField0_ & 2) == 2) {
              size += CodedOutputStream.computeUInt64Size(2, this.timestamp_);
          }
          if ((this.bitField0_ & 4) == 4) {
              // Goes through getLabelBytes, which converts a String label to bytes once and keeps
              // them, so writeTo later reuses the same bytes.
              size += CodedOutputStream.computeBytesSize(3, getLabelBytes());
          }
          // Unknown fields are counted so that fields this class does not recognize survive a read
          // and write round trip.
          size += getUnknownFields().getSerializedSize();
          this.memoizedSerializedSize = size;
          return size;
      }

      /**
       * Written as uint64 on the wire. A negative long is sent as its two's-complement bits and
       * costs 10 bytes.
       */
      @Override
      public final long getTimestamp() {
          return this.timestamp_;
      }

      /**
       * Bit 4 tests label presence. The same masks are used in the Builder, in getSerializedSize
       * and in writeTo.
       */
      @Override
      public final boolean hasLabel() {
          return (this.bitField0_ & 4) == 4;
      }

      @Override
      public final boolean hasPosition() {
          return (this.bitField0_ & 1) == 1;
      }

      @Override
      public final boolean hasTimestamp() {
          return (this.bitField0_ & 2) == 2;
      }

      /**
       * Returns be's package-visible table directly; it is null until
       * setSequencePointFieldAccessorTable has run, and reflective field access through
       * GeneratedMessage uses it.
       */
      @Override
      protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return be.internal_static_api_SequencePoint_fieldAccessorTable;
      }

      /**
       * No fields are required, so nothing is checked: the first call stores 1 and returns true,
       * and later calls read the cached 1.
       */
      @Override
      public final boolean isInitialized() {
          byte isInitialized = this.memoizedIsInitialized;
          if (isInitialized == -1) {
              this.memoizedIsInitialized = 1;
              return true;
          } else if (isInitialized == 1) {
              return true;
          } else {
              return false;
          }
      }

      @Override
      public final Builder newBuilderForType() {
          return newBuilder();
      }

      /**
       * Used when this type is edited as a nested field of a parent builder; the byte 0 only
       * selects the constructor that accepts the parent.
       */
      @Override
      protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
          return new Builder(parent, (byte) 0);
      }

      /**
       * The returned builder starts as a copy of this message's present fields and unknown fields.
       */
      @Override
      public final Builder toBuilder() {
          return newBuilder(this);
      }

      /**
       * Delegates to GeneratedMessage, which supplies the object Java serialization writes in
       * place of this one.
       */
      @Override
      protected final Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
      }

      /**
       * Computes the size first so memoized sizes, the nested position's included, exist before
       * writing. Fields go out in number order 1, 2, 3, followed by the unknown fields. The
       * presence tests here must match getSerializedSize exactly, or a length prefix written from
       * that size will disagree with the bytes written.
       */
      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
          getSerializedSize();
          if ((this.bitField0_ & 1) == 1) {
              output.writeMessage(1, this.position_);
          }
          if ((this.bitField0_ & 2) == 2) {
              output.writeUInt64(2, this.timestamp_);
          }
          if ((this.bitField0_ & 4) == 4) {
              // Writes the same bytes that getSerializedSize measured, since getLabelBytes cached
              // them.
              output.writeBytes(3, getLabelBytes());
          }
          getUnknownFields().writeTo(output);
      }

      /**
       * Converts a String label to UTF-8 once and stores the bytes back in label_, so repeated
       * writes do not re-encode. A later getLabel turns it back into a String.
       */
      private ByteString getLabelBytes() {
          Object ref = this.label_;
          if (!(ref instanceof String)) {
              return (ByteString) ref;
          }
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.label_ = b;
          return b;
      }

      /**
       * Mutable counterpart that keeps its own presence bits with the message's masks. Position
       * lives in position_ until a nested builder is requested, and from then on only in
       * positionBuilder_, so every position method first checks which of the two is in use.
       */
      public static final class Builder extends GeneratedMessage.Builder<Builder>
              implements SequencePointOrBuilder {
          private int bitField0_;
          /**
           * Starts as the PixelPosition default instance and becomes null once
           * getPositionFieldBuilder moves it into positionBuilder_.
           */
          private cmn.PixelPosition position_ = cmn.PixelPosition.getDefaultInstance();
          private SingleFieldBuilder<cmn.PixelPosition, cmn.PixelPosition.Builder, cmn.PixelPositionOrBuilder>
                  positionBuilder_;
          /**
           * Stored even when bit 2 is clear; buildPartial copies it either way.
           */
          private long timestamp_;
          /**
           * Like the message's label_, this holds a String or a ByteString; mergeFrom stores raw
           * bytes here.
           */
          private Object label_ = "";

          /**
           * Package-visible no-argument constructor used by newBuilder and clone.
           */
          Builder() {
              maybeForceBuilderInitialization();
          }

          /**
           * Attaches the builder to a parent builder; it is private and reached through the
           * byte-marker constructor.
           */
          private Builder(GeneratedMessage.BuilderParent builderParent) {
              super(builderParent);
              maybeForceBuilderInitialization();
          }

          /**
           * The byte argument is ignored and only gives this package-visible constructor its own
           * signature.
           */
          Builder(GeneratedMessage.BuilderParent builderParent, byte marker) {
              this(builderParent);
          }

          // Builds a parsed message, reporting missing fields as a parse error.
          static SequencePoint buildParsed(Builder builder) throws InvalidProtocolBufferException {
              // buildPartial does not validate. This check turns the library's
              // UninitializedMessageException into the checked exception that the parse methods
              // declare.
              SequencePoint result = builder.buildPartial();
              if (!result.isInitialized()) {
                  throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
              }
              return result;
          }

          /**
           * Creates the nested position builder eagerly only when the inherited
           * alwaysUseFieldBuilders flag is set; otherwise it is made on first use.
           */
          private void maybeForceBuilderInitialization() {
              if (SequencePoint.alwaysUseFieldBuilders) {
                  getPositionFieldBuilder();
              }
          }

          /**
           * Lazily wraps position_ in a SingleFieldBuilder linked to this builder and then sets
           * position_ to null, so after the first call the value exists only inside
           * positionBuilder_. From then on nothing reads position_ directly; each position method
           * branches on positionBuilder_.
           */
          private SingleFieldBuilder<cmn.PixelPosition, cmn.PixelPosition.Builder,
                  cmn.PixelPositionOrBuilder> getPositionFieldBuilder() {
              if (this.positionBuilder_ == null) {
                  this.positionBuilder_ = new SingleFieldBuilder<cmn.PixelPosition, cmn.PixelPosition.Builder,
                          cmn.PixelPositionOrBuilder>(this.position_, getParentForChildren(), isClean());
                  this.position_ = null;
              }
              return this.positionBuilder_;
          }

          /**
           * Static lookup identical to SequencePoint.getDescriptor.
           */
          public static final Descriptors.Descriptor getDescriptor() {
              return be.getSequencePointDescriptor();
          }

          /**
           * Throws the unchecked UninitializedMessageException if the result reports itself
           * uninitialized; parsers use buildParsed to get a checked exception instead.
           */
          @Override
          public final SequencePoint build() {
              SequencePoint result = buildPartial();
              if (!result.isInitialized()) {
                  throw newUninitializedMessageException(result);
              }
              return result;
          }

          /**
           * Creates the message, copies every value unconditionally, and copies only the presence
           * bits that are set. Example: builder bits 5 (position and label) give message bits 5,
           * so the timestamp is copied but reported absent. Position comes from the nested builder
           * when one exists. The builder stays usable and can build again.
           */
          @Override
          public final SequencePoint buildPartial() {
              SequencePoint result = new SequencePoint(this, (byte) 0);
              int from_bitField0_ = this.bitField0_;
              int to_bitField0_ = 0;
              if ((from_bitField0_ & 1) == 1) {
                  to_bitField0_ |= 1;
              }
              if (this.positionBuilder_ == null) {
                  result.position_ = this.position_;
              } else {
                  result.position_ = this.positionBuilder_.build();
              }
              if ((from_bitField0_ & 2) == 2) {
                  to_bitField0_ |= 2;
              }
              result.timestamp_ = this.timestamp_;
              if ((from_bitField0_ & 4) == 4) {
                  to_bitField0_ |= 4;
              }
              result.label_ = this.label_;
              result.bitField0_ = to_bitField0_;
              onBuilt();
              return result;
          }

          /**
           * Restores defaults and clears the three bits. The masks -2, -3 and -5 equal ~1, ~2 and
           * ~4, e.g. bits 7 & -2 = 6. super.clear also drops unknown fields. An existing nested
           * position builder is cleared in place rather than replaced.
           */
          @Override
          public final Builder clear() {
              super.clear();
              if (this.positionBuilder_ == null) {
                  this.position_ = cmn.PixelPosition.getDefaultInstance();
              } else {
                  this.positionBuilder_.clear();
              }
              this.bitField0_ &= -2;
              this.timestamp_ = 0;
              this.bitField0_ &= -3;
              this.label_ = "";
              this.bitField0_ &= -5;
              return this;
          }

          /**
           * Resets to the default instance's label, the empty string, and clears bit 4.
           */
          public final Builder clearLabel() {
              this.bitField0_ &= -5;
              this.label_ = SequencePoint.getDefaultInstance().getLabel();
              onChanged();
              return this;
          }

          /**
           * Clears bit 1 and restores the default PixelPosition, either directly or inside the
           * nested builder. The nested builder object itself is kept.
           */
          public final Builder clearPosition() {
              if (this.positionBuilder_ == null) {
                  this.position_ = cmn.PixelPosition.getDefaultInstance();
                  onChanged();
              } else {
                  this.positionBuilder_.clear();
              }
              this.bitField0_ &= -2;
              return this;
          }

          /**
           * Clears bit 2 and sets the stored value to zero.
           */
          public final Builder clearTimestamp() {
              this.bitField0_ &= -3;
              this.timestamp_ = 0;
              onChanged();
              return this;
          }

          /**
           * Copies through a built snapshot, so the copy shares no nested builder with this one.
           * As a side effect onBuilt runs on this builder.
           */
          @Override
          public final Builder clone() {
              return new Builder().mergeFrom(buildPartial());
          }

          @Override
          public final SequencePoint getDefaultInstanceForType() {
              return SequencePoint.getDefaultInstance();
          }

          @Override
          public final Descriptors.Descriptor getDescriptorForType() {
              return SequencePoint.getDescriptor();
          }

          /**
           * Converts a ByteString label to a String and caches it without the UTF-8 validity check
           * that the message's getLabel applies.
           */
          @Override
          public final String getLabel() {
              Object ref = this.label_;
              if (!(ref instanceof String)) {
                  String s = ((ByteString) ref).toStringUtf8();
                  this.label_ = s;
                  return s;
              }
              return (String) ref;
          }

          /**
           * Reads from the nested builder when one exists, otherwise from position_.
           */
          @Override
          public final cmn.PixelPosition getPosition() {
              if (this.positionBuilder_ == null) {
                  return this.position_;
              }
              return this.positionBuilder_.getMessage();
          }

          /**
           * Sets bit 1 before returning, so the position counts as present even if the caller
           * changes nothing. Edits made through the returned builder then change this builder's
           * position in place.
           */
          public final cmn.PixelPosition.Builder getPositionBuilder() {
              this.bitField0_ |= 1;
              onChanged();
              return getPositionFieldBuilder().getBuilder();
          }

          /**
           * When a nested builder exists, returns its current view without building a message.
           */
          @Override
          public final cmn.PixelPositionOrBuilder getPositionOrBuilder() {
              if (this.positionBuilder_ != null) {
                  return this.positionBuilder_.getMessageOrBuilder();
              }
              return this.position_;
          }

          @Override
          public final long getTimestamp() {
              return this.timestamp_;
          }

          @Override
          public final boolean hasLabel() {
              return (this.bitField0_ & 4) == 4;
          }

          @Override
          public final boolean hasPosition() {
              return (this.bitField0_ & 1) == 1;
          }

          @Override
          public final boolean hasTimestamp() {
              return (this.bitField0_ & 2) == 2;
          }

          @Override
          protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
              return be.internal_static_api_SequencePoint_fieldAccessorTable;
          }

          /**
           * No required fields exist, so a builder always reports itself initialized and build
           * never throws on that account.
           */
          @Override
          public final boolean isInitialized() {
              return true;
          }

          /**
           * Reads fields until the end of input or an end-group tag and merges each into the
           * current builder state. A known field number arriving with an unexpected wire type
           * produces a tag matching no case, so it is kept as an unknown field.
           */
          @Override
          public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                  throws IOException {
              // Starts from the builder's existing unknown fields, so repeated merges accumulate
              // them rather than replace them.
              UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
              boolean done = false;
              while (!done) {
                  // readTag returns 0 at the end of input, which ends the loop.
                  int tag = input.readTag();
                  switch (tag) {
                      case 0:
                          done = true;
                          continue;
                      // parseUnknownField keeps any unrecognized field and returns false on an
                      // end-group tag, which also ends the loop. The default label sits before the
                      // other cases, but Java switch matching does not depend on label order.
                      default:
                          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                              done = true;
                              continue;
                          } else {
                              continue;
                          }
                      // Field 1, length-delimited. Merges into any position already present
                      // instead of replacing it, so two position records in one input combine
                      // field by field.
                      case 10:
                          cmn.PixelPosition.Builder subBuilder = cmn.PixelPosition.newBuilder();
                          if (hasPosition()) {
                              subBuilder.mergeFrom(getPosition());
                          }
                          input.readMessage(subBuilder, extensionRegistry);
                          setPosition(subBuilder.buildPartial());
                          continue;
                      // Field 2 as a varint; a later occurrence overwrites an earlier one.
                      case 16:
                          this.bitField0_ |= 2;
                          this.timestamp_ = input.readUInt64();
                          continue;
                      // Field 3 is stored as raw bytes without a UTF-8 check; getLabel decodes it
                      // on demand.
                      case 26:
                          this.bitField0_ |= 4;
                          this.label_ = input.readBytes();
                          continue;
                  }
              }
              // Unknown fields are stored only after the loop finishes. If reading throws midway,
              // the known fields read so far stay in the builder, while unknown ones from this
              // call are not stored.
              setUnknownFields(unknownFields.build());
              onChanged();
              return this;
          }

          /**
           * Takes the typed path for a SequencePoint and the superclass's reflective path for any
           * other Message.
           */
          @Override
          public final Builder mergeFrom(Message other) {
              if (other instanceof SequencePoint) {
                  return mergeFrom((SequencePoint) other);
              }
              super.mergeFrom(other);
              return this;
          }

          /**
           * Returns at once for the shared default instance. Otherwise position is merged, while
           * timestamp and label are overwritten when present in other. Fields absent in other
           * leave this builder unchanged.
           */
          public final Builder mergeFrom(SequencePoint other) {
              if (other == SequencePoint.getDefaultInstance()) {
                  return this;
              }
              if (other.hasPosition()) {
                  mergePosition(other.getPosition());
              }
              if (other.hasTimestamp()) {
                  setTimestamp(other.getTimestamp());
              }
              if (other.hasLabel()) {
                  setLabel(other.getLabel());
              }
              mergeUnknownFields(other.getUnknownFields());
              return this;
          }

          /**
           * If a non-default position is already present, combines it with value field by field
           * through a new PixelPosition builder; otherwise value replaces it. The default-instance
           * test is by identity, so an empty but distinct PixelPosition is merged into rather than
           * replaced.
           */
          public final Builder mergePosition(cmn.PixelPosition value) {
              if (this.positionBuilder_ == null) {
                  if ((this.bitField0_ & 1) == 1 && this.position_ != cmn.PixelPosition.getDefaultInstance()) {
                      this.position_ = cmn.PixelPosition.newBuilder(this.position_).mergeFrom(value).buildPartial();
                  } else {
                      this.position_ = value;
                  }
                  onChanged();
              } else {
                  this.positionBuilder_.mergeFrom(value);
              }
              this.bitField0_ |= 1;
              return this;
          }

          /**
           * Rejects null with NullPointerException. The String is stored as given, so encoding
           * happens only when the message is serialized.
           */
          public final Builder setLabel(String value) {
              if (value == null) {
                  throw new NullPointerException();
              }
              this.bitField0_ |= 4;
              this.label_ = value;
              onChanged();
              return this;
          }

          /**
           * Calls build on the given builder, so an incomplete PixelPosition throws
           * UninitializedMessageException here rather than at the outer build.
           */
          public final Builder setPosition(cmn.PixelPosition.Builder builderForValue) {
              if (this.positionBuilder_ == null) {
                  this.position_ = builderForValue.build();
                  onChanged();
              } else {
                  this.positionBuilder_.setMessage(builderForValue.build());
              }
              this.bitField0_ |= 1;
              return this;
          }

          /**
           * On the direct path a null value throws NullPointerException; when a nested builder
           * exists, the value is handed to its setMessage.
           */
          public final Builder setPosition(cmn.PixelPosition value) {
              if (this.positionBuilder_ == null) {
                  if (value == null) {
                      throw new NullPointerException();
                  }
                  this.position_ = value;
                  onChanged();
              } else {
                  this.positionBuilder_.setMessage(value);
              }
              this.bitField0_ |= 1;
              return this;
          }

          /**
           * Accepts any long; negative values serialize as 10-byte varints.
           */
          public final Builder setTimestamp(long value) {
              this.bitField0_ |= 2;
              this.timestamp_ = value;
              onChanged();
              return this;
          }
      }
  }

  /**
   * Each accessor reads a repeated field through the inherited list with a slot index: 0
   * buildings, 1 levels, 2 sequences, 3 graphics. The explicit type argument gives list its
   * element type, so get(index) returns the typed element and, per the java.util.List contract,
   * throws IndexOutOfBoundsException outside 0 to count - 1.
   */
  public interface AlriRexOrBuilder extends IndexedMessageOrBuilder {
    default java.util.List<cmn.Building> getBuildingList() { return list(0); }
    default cmn.Building getBuilding(int index) { return this.<cmn.Building>list(0).get(index); }
    default int getBuildingCount() { return list(0).size(); }
    default java.util.List<cmn.Level> getLevelList() { return list(1); }
    default cmn.Level getLevel(int index) { return this.<cmn.Level>list(1).get(index); }
    default int getLevelCount() { return list(1).size(); }
    default java.util.List<Sequence> getSequenceList() { return list(2); }
    default Sequence getSequence(int index) { return this.<Sequence>list(2).get(index); }
    default int getSequenceCount() { return list(2).size(); }
    default java.util.List<cmn.Graphic> getGraphicList() { return list(3); }
    default cmn.Graphic getGraphic(int index) { return this.<cmn.Graphic>list(3).get(index); }
    default int getGraphicCount() { return list(3).size(); }
  }

  /**
   * Slot-backed message whose reflective table is the Root table; its Builder writes the same four
   * slots that AlriRexOrBuilder reads.
   */
  public static final class AlriRex extends IndexedMessage<AlriRex, AlriRex.Builder> implements AlriRexOrBuilder {
    /**
     * Shared instance returned by both default-instance methods and passed to every Builder
     * constructor.
     */
    private static final AlriRex defaultInstance = new AlriRex();
    private AlriRex() { }
    private AlriRex(Builder builder) { super(builder); }
    public static AlriRex getDefaultInstance() { return defaultInstance; }
    public AlriRex getDefaultInstanceForType() { return defaultInstance; }
    /**
     * A null parent makes a top-level builder; newBuilderForType supplies a parent for nested
     * editing.
     */
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_Root_fieldAccessorTable; }

    /**
     * Each setter forwards to the inherited set, add or clear with the slot index the interface
     * reads. Indexed setters replace an existing element, e.g. setLevel(2, l) replaces the third
     * level, while add appends.
     */
    public static final class Builder extends IndexedMessage.Builder<AlriRex, Builder> implements AlriRexOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      /**
       * onBuilt runs before the message is constructed from this builder's state.
       */
      public AlriRex buildPartial() { onBuilt(); return new AlriRex(this); }
      public Builder setBuilding(int index, cmn.Building value) { return set(0, index, value); }
      public Builder addBuilding(cmn.Building value) { return add(0, value); }
      public Builder clearBuilding() { return clear(0); }
      public Builder setLevel(int index, cmn.Level value) { return set(1, index, value); }
      public Builder addLevel(cmn.Level value) { return add(1, value); }
      public Builder clearLevel() { return clear(1); }
      public Builder setSequence(int index, Sequence value) { return set(2, index, value); }
      public Builder addSequence(Sequence value) { return add(2, value); }
      public Builder clearSequence() { return clear(2); }
      public Builder setGraphic(int index, cmn.Graphic value) { return set(3, index, value); }
      public Builder addGraphic(cmn.Graphic value) { return add(3, value); }
      public Builder clearGraphic() { return clear(3); }
    }
  }

  /**
   * Slot 0 holds the sampling rate as a single value and slot 1 the list of route points; only
   * slot 0 has a has method.
   */
  public interface RouteOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasSamplingRate() { return has(0); }
    default int getSamplingRate() { return get(0); }
    default java.util.List<cmn.RoutePoint> getPointsList() { return list(1); }
    default cmn.RoutePoint getPoints(int index) { return this.<cmn.RoutePoint>list(1).get(index); }
    default int getPointsCount() { return list(1).size(); }
  }

  /**
   * Reads the Route table; both default-instance methods return the one shared instance.
   */
  public static final class Route extends IndexedMessage<Route, Route.Builder> implements RouteOrBuilder {
    private static final Route defaultInstance = new Route();
    private Route() { }
    private Route(Builder builder) { super(builder); }
    public static Route getDefaultInstance() { return defaultInstance; }
    public Route getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_Route_fieldAccessorTable; }

    /**
     * setSamplingRate and clearSamplingRate work on slot 0; the points methods work on the list in
     * slot 1.
     */
    public static final class Builder extends IndexedMessage.Builder<Route, Builder> implements RouteOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Route buildPartial() { onBuilt(); return new Route(this); }
      public Builder setSamplingRate(int value) { return set(0, value); }
      public Builder clearSamplingRate() { return clear(0); }
      public Builder setPoints(int index, cmn.RoutePoint value) { return set(1, index, value); }
      public Builder addPoints(cmn.RoutePoint value) { return add(1, value); }
      public Builder clearPoints() { return clear(1); }
    }
  }

  /**
   * Seventeen slots, 0 to 16, in the order the accessors are declared, with slot 12 the only list.
   * The message-typed slots pass a default instance as a second get argument, and slot 5 passes
   * MAPSEQUENCE; the other slots pass none.
   */
  public interface SequenceOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasUrl() { return has(1); }
    default String getUrl() { return get(1); }
    default boolean hasCoordinateSystem() { return has(2); }
    default String getCoordinateSystem() { return get(2); }
    default boolean hasUserId() { return has(3); }
    default cmn.Link getUserId() { return get(3, cmn.Link.getDefaultInstance()); }
    default boolean hasIdaUuid() { return has(4); }
    default String getIdaUuid() { return get(4); }
    default boolean hasSequenceType() { return has(5); }
    default SequenceType getSequenceType() { return get(5, SequenceType.MAPSEQUENCE); }
    default boolean hasGraphicsLink() { return has(6); }
    default cmn.Link getGraphicsLink() { return get(6, cmn.Link.getDefaultInstance()); }
    default boolean hasDataFormat() { return has(7); }
    default int getDataFormat() { return get(7); }
    default boolean hasMcVersion() { return has(8); }
    default String getMcVersion() { return get(8); }
    default boolean hasDeviceModel() { return has(9); }
    default cmn.Link getDeviceModel() { return get(9, cmn.Link.getDefaultInstance()); }
    default boolean hasLabel() { return has(10); }
    default String getLabel() { return get(10); }
    default boolean hasSensorNum() { return has(11); }
    default int getSensorNum() { return get(11); }
    default java.util.List<SequencePoint> getPointsList() { return list(12); }
    /**
     * Returns the SequencePoint at the given position in slot 12.
     */
    default SequencePoint getPoints(int index) { return this.<SequencePoint>list(12).get(index); }
    default int getPointsCount() { return list(12).size(); }
    default boolean hasMeasurement() { return has(13); }
    default cmn.Measurement getMeasurement() { return get(13, cmn.Measurement.getDefaultInstance()); }
    default boolean hasStartTime() { return has(14); }
    default long getStartTime() { return get(14); }
    default boolean hasEndTime() { return has(15); }
    default long getEndTime() { return get(15); }
    default boolean hasCalibrationValues() { return has(16); }
    default CalibrationValues getCalibrationValues() { return get(16, CalibrationValues.getDefaultInstance()); }
  }

  /**
   * Reads the Sequence table; this class is also the element type of AlriRex's slot 2.
   */
  public static final class Sequence extends IndexedMessage<Sequence, Sequence.Builder> implements SequenceOrBuilder {
    private static final Sequence defaultInstance = new Sequence();
    private Sequence() { }
    private Sequence(Builder builder) { super(builder); }
    public static Sequence getDefaultInstance() { return defaultInstance; }
    public Sequence getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_Sequence_fieldAccessorTable; }

    /**
     * Every setter and clearer uses the slot its reader uses, e.g. setStartTime and getStartTime
     * share 14 and setEndTime and getEndTime share 15.
     */
    public static final class Builder extends IndexedMessage.Builder<Sequence, Builder> implements SequenceOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Sequence buildPartial() { onBuilt(); return new Sequence(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setUrl(String value) { return set(1, value); }
      public Builder clearUrl() { return clear(1); }
      public Builder setCoordinateSystem(String value) { return set(2, value); }
      public Builder clearCoordinateSystem() { return clear(2); }
      public Builder setUserId(cmn.Link value) { return set(3, value); }
      public Builder clearUserId() { return clear(3); }
      public Builder setIdaUuid(String value) { return set(4, value); }
      public Builder clearIdaUuid() { return clear(4); }
      /**
       * Takes the enum constant itself, which getSequenceType reads back from slot 5.
       */
      public Builder setSequenceType(SequenceType value) { return set(5, value); }
      public Builder clearSequenceType() { return clear(5); }
      public Builder setGraphicsLink(cmn.Link value) { return set(6, value); }
      public Builder clearGraphicsLink() { return clear(6); }
      public Builder setDataFormat(int value) { return set(7, value); }
      public Builder clearDataFormat() { return clear(7); }
      public Builder setMcVersion(String value) { return set(8, value); }
      public Builder clearMcVersion() { return clear(8); }
      public Builder setDeviceModel(cmn.Link value) { return set(9, value); }
      public Builder clearDeviceModel() { return clear(9); }
      public Builder setLabel(String value) { return set(10, value); }
      public Builder clearLabel() { return clear(10); }
      public Builder setSensorNum(int value) { return set(11, value); }
      public Builder clearSensorNum() { return clear(11); }
      /**
       * Replaces the point at index in slot 12, while addPoints appends and clearPoints empties
       * the list.
       */
      public Builder setPoints(int index, SequencePoint value) { return set(12, index, value); }
      public Builder addPoints(SequencePoint value) { return add(12, value); }
      public Builder clearPoints() { return clear(12); }
      public Builder setMeasurement(cmn.Measurement value) { return set(13, value); }
      public Builder clearMeasurement() { return clear(13); }
      public Builder setStartTime(long value) { return set(14, value); }
      public Builder clearStartTime() { return clear(14); }
      public Builder setEndTime(long value) { return set(15, value); }
      public Builder clearEndTime() { return clear(15); }
      public Builder setCalibrationValues(CalibrationValues value) { return set(16, value); }
      public Builder clearCalibrationValues() { return clear(16); }
    }
  }

  /**
   * Thirteen slots, 0 to 12. Eleven hold strings; slot 11 is read with SupportStatus.UNKNOWN and
   * slot 12 with the SensorTransformation default instance as the second get argument.
   */
  public interface DeviceModelOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasUrl() { return has(1); }
    default String getUrl() { return get(1); }
    default boolean hasProduct() { return has(2); }
    default String getProduct() { return get(2); }
    default boolean hasPlatform() { return has(3); }
    default String getPlatform() { return get(3); }
    default boolean hasPlatformVersion() { return has(4); }
    default String getPlatformVersion() { return get(4); }
    default boolean hasHardwareVersion() { return has(5); }
    default String getHardwareVersion() { return get(5); }
    default boolean hasManufacturer() { return has(6); }
    default String getManufacturer() { return get(6); }
    default boolean hasDevice() { return has(7); }
    default String getDevice() { return get(7); }
    default boolean hasBrand() { return has(8); }
    default String getBrand() { return get(8); }
    default boolean hasSdkVersion() { return has(9); }
    default String getSdkVersion() { return get(9); }
    default boolean hasOthers() { return has(10); }
    default String getOthers() { return get(10); }
    default boolean hasSupportStatus() { return has(11); }
    default SupportStatus getSupportStatus() { return get(11, SupportStatus.UNKNOWN); }
    default boolean hasSensorAxesMapping() { return has(12); }
    default SensorTransformation getSensorAxesMapping() { return get(12, SensorTransformation.getDefaultInstance()); }
  }

  /**
   * Reads the DeviceModel table; one shared default instance.
   */
  public static final class DeviceModel extends IndexedMessage<DeviceModel, DeviceModel.Builder> implements DeviceModelOrBuilder {
    private static final DeviceModel defaultInstance = new DeviceModel();
    private DeviceModel() { }
    private DeviceModel(Builder builder) { super(builder); }
    public static DeviceModel getDefaultInstance() { return defaultInstance; }
    public DeviceModel getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_DeviceModel_fieldAccessorTable; }

    /**
     * Setters cover slots 0 to 12 one to one; none of them is a list setter.
     */
    public static final class Builder extends IndexedMessage.Builder<DeviceModel, Builder> implements DeviceModelOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public DeviceModel buildPartial() { onBuilt(); return new DeviceModel(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setUrl(String value) { return set(1, value); }
      public Builder clearUrl() { return clear(1); }
      public Builder setProduct(String value) { return set(2, value); }
      public Builder clearProduct() { return clear(2); }
      public Builder setPlatform(String value) { return set(3, value); }
      public Builder clearPlatform() { return clear(3); }
      public Builder setPlatformVersion(String value) { return set(4, value); }
      public Builder clearPlatformVersion() { return clear(4); }
      public Builder setHardwareVersion(String value) { return set(5, value); }
      public Builder clearHardwareVersion() { return clear(5); }
      public Builder setManufacturer(String value) { return set(6, value); }
      public Builder clearManufacturer() { return clear(6); }
      public Builder setDevice(String value) { return set(7, value); }
      public Builder clearDevice() { return clear(7); }
      public Builder setBrand(String value) { return set(8, value); }
      public Builder clearBrand() { return clear(8); }
      public Builder setSdkVersion(String value) { return set(9, value); }
      public Builder clearSdkVersion() { return clear(9); }
      public Builder setOthers(String value) { return set(10, value); }
      public Builder clearOthers() { return clear(10); }
      public Builder setSupportStatus(SupportStatus value) { return set(11, value); }
      public Builder clearSupportStatus() { return clear(11); }
      public Builder setSensorAxesMapping(SensorTransformation value) { return set(12, value); }
      public Builder clearSensorAxesMapping() { return clear(12); }
    }
  }

  /**
   * Three matrix slots, each read with the cmn.Matrix default instance as the second get argument.
   */
  public interface SensorTransformationOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasAccMapping() { return has(0); }
    default cmn.Matrix getAccMapping() { return get(0, cmn.Matrix.getDefaultInstance()); }
    default boolean hasGyroMapping() { return has(1); }
    default cmn.Matrix getGyroMapping() { return get(1, cmn.Matrix.getDefaultInstance()); }
    default boolean hasMgnMapping() { return has(2); }
    default cmn.Matrix getMgnMapping() { return get(2, cmn.Matrix.getDefaultInstance()); }
  }

  /**
   * Reads the SensorTransformation table; this type is a field of both DeviceModel (slot 12) and
   * CalibrationSet (slot 8).
   */
  public static final class SensorTransformation extends IndexedMessage<SensorTransformation, SensorTransformation.Builder> implements SensorTransformationOrBuilder {
    private static final SensorTransformation defaultInstance = new SensorTransformation();
    private SensorTransformation() { }
    private SensorTransformation(Builder builder) { super(builder); }
    public static SensorTransformation getDefaultInstance() { return defaultInstance; }
    public SensorTransformation getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_SensorTransformation_fieldAccessorTable; }

    /**
     * One setter and one clearer per matrix slot, 0 to 2.
     */
    public static final class Builder extends IndexedMessage.Builder<SensorTransformation, Builder> implements SensorTransformationOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public SensorTransformation buildPartial() { onBuilt(); return new SensorTransformation(this); }
      public Builder setAccMapping(cmn.Matrix value) { return set(0, value); }
      public Builder clearAccMapping() { return clear(0); }
      public Builder setGyroMapping(cmn.Matrix value) { return set(1, value); }
      public Builder clearGyroMapping() { return clear(1); }
      public Builder setMgnMapping(cmn.Matrix value) { return set(2, value); }
      public Builder clearMgnMapping() { return clear(2); }
    }
  }

  /**
   * Nine slots, 0 to 8, mixing strings, three message types, the long end time at 7 and a
   * SensorTransformation at 8.
   */
  public interface CalibrationSetOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasUrl() { return has(1); }
    default String getUrl() { return get(1); }
    default boolean hasIdaUid() { return has(2); }
    default String getIdaUid() { return get(2); }
    default boolean hasDeviceModel() { return has(3); }
    default cmn.Link getDeviceModel() { return get(3, cmn.Link.getDefaultInstance()); }
    default boolean hasPosition() { return has(4); }
    default cmn.GeoPosition getPosition() { return get(4, cmn.GeoPosition.getDefaultInstance()); }
    default boolean hasMeasurement() { return has(5); }
    default cmn.Measurement getMeasurement() { return get(5, cmn.Measurement.getDefaultInstance()); }
    default boolean hasCalibrationValues() { return has(6); }
    default CalibrationValues getCalibrationValues() { return get(6, CalibrationValues.getDefaultInstance()); }
    default boolean hasEndTime() { return has(7); }
    default long getEndTime() { return get(7); }
    default boolean hasUsedTransformations() { return has(8); }
    default SensorTransformation getUsedTransformations() { return get(8, SensorTransformation.getDefaultInstance()); }
  }

  /**
   * Reads the CalibrationSet table and, unlike the other slot-backed types, declares a parseFrom
   * method.
   */
  public static final class CalibrationSet extends IndexedMessage<CalibrationSet, CalibrationSet.Builder> implements CalibrationSetOrBuilder {
    private static final CalibrationSet defaultInstance = new CalibrationSet();
    private CalibrationSet() { }
    private CalibrationSet(Builder builder) { super(builder); }
    public static CalibrationSet getDefaultInstance() { return defaultInstance; }
    public CalibrationSet getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    /**
     * Uses build rather than a parse-specific check, so an incomplete message raises the unchecked
     * UninitializedMessageException instead of InvalidProtocolBufferException. The stream is read
     * to its end.
     */
    public static CalibrationSet parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).build(); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_CalibrationSet_fieldAccessorTable; }

    /**
     * Setters for slots 0 to 8; none of them is a list setter.
     */
    public static final class Builder extends IndexedMessage.Builder<CalibrationSet, Builder> implements CalibrationSetOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public CalibrationSet buildPartial() { onBuilt(); return new CalibrationSet(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setUrl(String value) { return set(1, value); }
      public Builder clearUrl() { return clear(1); }
      public Builder setIdaUid(String value) { return set(2, value); }
      public Builder clearIdaUid() { return clear(2); }
      public Builder setDeviceModel(cmn.Link value) { return set(3, value); }
      public Builder clearDeviceModel() { return clear(3); }
      public Builder setPosition(cmn.GeoPosition value) { return set(4, value); }
      public Builder clearPosition() { return clear(4); }
      public Builder setMeasurement(cmn.Measurement value) { return set(5, value); }
      public Builder clearMeasurement() { return clear(5); }
      public Builder setCalibrationValues(CalibrationValues value) { return set(6, value); }
      public Builder clearCalibrationValues() { return clear(6); }
      public Builder setEndTime(long value) { return set(7, value); }
      public Builder clearEndTime() { return clear(7); }
      public Builder setUsedTransformations(SensorTransformation value) { return set(8, value); }
      public Builder clearUsedTransformations() { return clear(8); }
    }
  }

  /**
   * Slot 0 is a matrix and slot 1 a list of Double. getMgnBias unboxes the element at index, so a
   * list of n biases accepts indexes 0 to n - 1.
   */
  public interface CalibrationValuesOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasMgnModel() { return has(0); }
    default cmn.Matrix getMgnModel() { return get(0, cmn.Matrix.getDefaultInstance()); }
    default java.util.List<Double> getMgnBiasList() { return list(1); }
    default double getMgnBias(int index) { return this.<Double>list(1).get(index); }
    default int getMgnBiasCount() { return list(1).size(); }
  }

  /**
   * Reads the CalibrationValues table; the shared default instance is also what Sequence and
   * CalibrationSet pass as their slot's second get argument.
   */
  public static final class CalibrationValues extends IndexedMessage<CalibrationValues, CalibrationValues.Builder> implements CalibrationValuesOrBuilder {
    private static final CalibrationValues defaultInstance = new CalibrationValues();
    private CalibrationValues() { }
    private CalibrationValues(Builder builder) { super(builder); }
    public static CalibrationValues getDefaultInstance() { return defaultInstance; }
    public CalibrationValues getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_CalibrationValues_fieldAccessorTable; }

    /**
     * setMgnBias replaces an existing bias in slot 1 and addMgnBias appends one.
     */
    public static final class Builder extends IndexedMessage.Builder<CalibrationValues, Builder> implements CalibrationValuesOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public CalibrationValues buildPartial() { onBuilt(); return new CalibrationValues(this); }
      public Builder setMgnModel(cmn.Matrix value) { return set(0, value); }
      public Builder clearMgnModel() { return clear(0); }
      public Builder setMgnBias(int index, double value) { return set(1, index, value); }
      public Builder addMgnBias(double value) { return add(1, value); }
      public Builder clearMgnBias() { return clear(1); }
    }
  }

  /**
   * Fourteen slots: strings at 0 to 6 and 13, longs at 7 and 8, doubles x, y and z at 9 to 11, and
   * the bounding polygon list at 12.
   */
  public interface PointOfInterestOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasName() { return has(1); }
    default String getName() { return get(1); }
    default boolean hasMarkerImageUrl() { return has(2); }
    default String getMarkerImageUrl() { return get(2); }
    default boolean hasDescription() { return has(3); }
    default String getDescription() { return get(3); }
    default boolean hasUser() { return has(4); }
    default String getUser() { return get(4); }
    default boolean hasValue() { return has(5); }
    default String getValue() { return get(5); }
    default boolean hasCounterPartPoiId() { return has(6); }
    default String getCounterPartPoiId() { return get(6); }
    default boolean hasInsertTime() { return has(7); }
    default long getInsertTime() { return get(7); }
    default boolean hasUpdateTime() { return has(8); }
    default long getUpdateTime() { return get(8); }
    default boolean hasX() { return has(9); }
    default double getX() { return get(9); }
    default boolean hasY() { return has(10); }
    default double getY() { return get(10); }
    default boolean hasZ() { return has(11); }
    default double getZ() { return get(11); }
    default java.util.List<Polygon> getBoundingPolygonList() { return list(12); }
    default Polygon getBoundingPolygon(int index) { return this.<Polygon>list(12).get(index); }
    default int getBoundingPolygonCount() { return list(12).size(); }
    default boolean hasUrl() { return has(13); }
    default String getUrl() { return get(13); }
  }

  /**
   * Reads the PointOfInterest table; one shared default instance.
   */
  public static final class PointOfInterest extends IndexedMessage<PointOfInterest, PointOfInterest.Builder> implements PointOfInterestOrBuilder {
    private static final PointOfInterest defaultInstance = new PointOfInterest();
    private PointOfInterest() { }
    private PointOfInterest(Builder builder) { super(builder); }
    public static PointOfInterest getDefaultInstance() { return defaultInstance; }
    public PointOfInterest getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_PointOfInterest_fieldAccessorTable; }

    /**
     * The bounding polygon methods work on the list in slot 12; setUrl writes slot 13, after that
     * list.
     */
    public static final class Builder extends IndexedMessage.Builder<PointOfInterest, Builder> implements PointOfInterestOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public PointOfInterest buildPartial() { onBuilt(); return new PointOfInterest(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setName(String value) { return set(1, value); }
      public Builder clearName() { return clear(1); }
      public Builder setMarkerImageUrl(String value) { return set(2, value); }
      public Builder clearMarkerImageUrl() { return clear(2); }
      public Builder setDescription(String value) { return set(3, value); }
      public Builder clearDescription() { return clear(3); }
      public Builder setUser(String value) { return set(4, value); }
      public Builder clearUser() { return clear(4); }
      public Builder setValue(String value) { return set(5, value); }
      public Builder clearValue() { return clear(5); }
      public Builder setCounterPartPoiId(String value) { return set(6, value); }
      public Builder clearCounterPartPoiId() { return clear(6); }
      public Builder setInsertTime(long value) { return set(7, value); }
      public Builder clearInsertTime() { return clear(7); }
      public Builder setUpdateTime(long value) { return set(8, value); }
      public Builder clearUpdateTime() { return clear(8); }
      public Builder setX(double value) { return set(9, value); }
      public Builder clearX() { return clear(9); }
      public Builder setY(double value) { return set(10, value); }
      public Builder clearY() { return clear(10); }
      public Builder setZ(double value) { return set(11, value); }
      public Builder clearZ() { return clear(11); }
      public Builder setBoundingPolygon(int index, Polygon value) { return set(12, index, value); }
      public Builder addBoundingPolygon(Polygon value) { return add(12, value); }
      public Builder clearBoundingPolygon() { return clear(12); }
      public Builder setUrl(String value) { return set(13, value); }
      public Builder clearUrl() { return clear(13); }
    }
  }

  /**
   * Five slots; polygon points form the list in slot 4, and the other slots hold single values.
   */
  public interface PolygonOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasName() { return has(1); }
    default String getName() { return get(1); }
    default boolean hasInsertTime() { return has(2); }
    default long getInsertTime() { return get(2); }
    default boolean hasUpdateTime() { return has(3); }
    default long getUpdateTime() { return get(3); }
    default java.util.List<cmn.PixelPosition> getPolygonPointsList() { return list(4); }
    default cmn.PixelPosition getPolygonPoints(int index) { return this.<cmn.PixelPosition>list(4).get(index); }
    default int getPolygonPointsCount() { return list(4).size(); }
  }

  /**
   * Reads the Polygon table; Polygon is the element type of PointOfInterest's slot 12.
   */
  public static final class Polygon extends IndexedMessage<Polygon, Polygon.Builder> implements PolygonOrBuilder {
    private static final Polygon defaultInstance = new Polygon();
    private Polygon() { }
    private Polygon(Builder builder) { super(builder); }
    public static Polygon getDefaultInstance() { return defaultInstance; }
    public Polygon getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_Polygon_fieldAccessorTable; }

    /**
     * Insert and update times are written as longs into slots 2 and 3; points are replaced or
     * appended in slot 4.
     */
    public static final class Builder extends IndexedMessage.Builder<Polygon, Builder> implements PolygonOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Polygon buildPartial() { onBuilt(); return new Polygon(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setName(String value) { return set(1, value); }
      public Builder clearName() { return clear(1); }
      public Builder setInsertTime(long value) { return set(2, value); }
      public Builder clearInsertTime() { return clear(2); }
      public Builder setUpdateTime(long value) { return set(3, value); }
      public Builder clearUpdateTime() { return clear(3); }
      public Builder setPolygonPoints(int index, cmn.PixelPosition value) { return set(4, index, value); }
      public Builder addPolygonPoints(cmn.PixelPosition value) { return add(4, value); }
      public Builder clearPolygonPoints() { return clear(4); }
    }
  }

  /**
   * Six slots. The insert and update times in slots 4 and 5 are strings here, while Polygon stores
   * its times as longs.
   */
  public interface MaskOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasGraphicsId() { return has(1); }
    default String getGraphicsId() { return get(1); }
    default boolean hasGraphicsMaskType() { return has(2); }
    default MaskType getGraphicsMaskType() { return get(2, MaskType.getDefaultInstance()); }
    default boolean hasContainer() { return has(3); }
    default String getContainer() { return get(3); }
    default boolean hasInsertTime() { return has(4); }
    default String getInsertTime() { return get(4); }
    default boolean hasUpdateTime() { return has(5); }
    default String getUpdateTime() { return get(5); }
  }

  /**
   * Reads the Mask table; one shared default instance.
   */
  public static final class Mask extends IndexedMessage<Mask, Mask.Builder> implements MaskOrBuilder {
    private static final Mask defaultInstance = new Mask();
    private Mask() { }
    private Mask(Builder builder) { super(builder); }
    public static Mask getDefaultInstance() { return defaultInstance; }
    public Mask getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_Mask_fieldAccessorTable; }

    /**
     * setGraphicsMaskType writes a MaskType message to slot 2; the other setters write strings.
     */
    public static final class Builder extends IndexedMessage.Builder<Mask, Builder> implements MaskOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Mask buildPartial() { onBuilt(); return new Mask(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setGraphicsId(String value) { return set(1, value); }
      public Builder clearGraphicsId() { return clear(1); }
      public Builder setGraphicsMaskType(MaskType value) { return set(2, value); }
      public Builder clearGraphicsMaskType() { return clear(2); }
      public Builder setContainer(String value) { return set(3, value); }
      public Builder clearContainer() { return clear(3); }
      public Builder setInsertTime(String value) { return set(4, value); }
      public Builder clearInsertTime() { return clear(4); }
      public Builder setUpdateTime(String value) { return set(5, value); }
      public Builder clearUpdateTime() { return clear(5); }
    }
  }

  /**
   * Four string slots, 0 to 3.
   */
  public interface MaskTypeOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasName() { return has(1); }
    default String getName() { return get(1); }
    default boolean hasDescription() { return has(2); }
    default String getDescription() { return get(2); }
    default boolean hasHelp() { return has(3); }
    default String getHelp() { return get(3); }
  }

  /**
   * Reads the MaskType table; its shared default instance is what MaskOrBuilder passes as the
   * second get argument for slot 2.
   */
  public static final class MaskType extends IndexedMessage<MaskType, MaskType.Builder> implements MaskTypeOrBuilder {
    private static final MaskType defaultInstance = new MaskType();
    private MaskType() { }
    private MaskType(Builder builder) { super(builder); }
    public static MaskType getDefaultInstance() { return defaultInstance; }
    public MaskType getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_MaskType_fieldAccessorTable; }

    public static final class Builder extends IndexedMessage.Builder<MaskType, Builder> implements MaskTypeOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public MaskType buildPartial() { onBuilt(); return new MaskType(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setName(String value) { return set(1, value); }
      public Builder clearName() { return clear(1); }
      public Builder setDescription(String value) { return set(2, value); }
      public Builder clearDescription() { return clear(2); }
      public Builder setHelp(String value) { return set(3, value); }
      public Builder clearHelp() { return clear(3); }
    }
  }

  /**
   * Two string slots: level id at 0 and graphics id at 1.
   */
  public interface MapJobOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasLevelId() { return has(0); }
    default String getLevelId() { return get(0); }
    default boolean hasGraphicsId() { return has(1); }
    default String getGraphicsId() { return get(1); }
  }

  /**
   * Reads the MapJob table; one shared default instance.
   */
  public static final class MapJob extends IndexedMessage<MapJob, MapJob.Builder> implements MapJobOrBuilder {
    private static final MapJob defaultInstance = new MapJob();
    private MapJob() { }
    private MapJob(Builder builder) { super(builder); }
    public static MapJob getDefaultInstance() { return defaultInstance; }
    public MapJob getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_MapJob_fieldAccessorTable; }

    public static final class Builder extends IndexedMessage.Builder<MapJob, Builder> implements MapJobOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public MapJob buildPartial() { onBuilt(); return new MapJob(this); }
      public Builder setLevelId(String value) { return set(0, value); }
      public Builder clearLevelId() { return clear(0); }
      public Builder setGraphicsId(String value) { return set(1, value); }
      public Builder clearGraphicsId() { return clear(1); }
    }
  }

  /**
   * Slot 1 holds a JobState, read with QUEUED as the second get argument.
   */
  public interface JobStatusOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasState() { return has(1); }
    default JobState getState() { return get(1, JobState.QUEUED); }
  }

  /**
   * Reads the JobStatus table; one shared default instance.
   */
  public static final class JobStatus extends IndexedMessage<JobStatus, JobStatus.Builder> implements JobStatusOrBuilder {
    private static final JobStatus defaultInstance = new JobStatus();
    private JobStatus() { }
    private JobStatus(Builder builder) { super(builder); }
    public static JobStatus getDefaultInstance() { return defaultInstance; }
    public JobStatus getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_JobStatus_fieldAccessorTable; }

    /**
     * setState takes the JobState constant for slot 1.
     */
    public static final class Builder extends IndexedMessage.Builder<JobStatus, Builder> implements JobStatusOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public JobStatus buildPartial() { onBuilt(); return new JobStatus(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setState(JobState value) { return set(1, value); }
      public Builder clearState() { return clear(1); }
    }
  }

  /**
   * Ten slots. Integer lists sit at 1, 2 and 5 and are unboxed on single reads; DoubleArray values
   * at 3, 4 and 6; matrices at 0, 7 and 8; a cmn.Graphic at 9.
   */
  public interface MapCommonsOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasStatesX() { return has(0); }
    default cmn.Matrix getStatesX() { return get(0, cmn.Matrix.getDefaultInstance()); }
    default java.util.List<Integer> getStpIndStartList() { return list(1); }
    default int getStpIndStart(int index) { return this.<Integer>list(1).get(index); }
    default int getStpIndStartCount() { return list(1).size(); }
    default java.util.List<Integer> getStpIndEndList() { return list(2); }
    default int getStpIndEnd(int index) { return this.<Integer>list(2).get(index); }
    default int getStpIndEndCount() { return list(2).size(); }
    default boolean hasStpEucDist() { return has(3); }
    default DoubleArray getStpEucDist() { return get(3, DoubleArray.getDefaultInstance()); }
    default boolean hasStpRotCCW() { return has(4); }
    default DoubleArray getStpRotCCW() { return get(4, DoubleArray.getDefaultInstance()); }
    default java.util.List<Integer> getStpRotCCWbinList() { return list(5); }
    default int getStpRotCCWbin(int index) { return this.<Integer>list(5).get(index); }
    default int getStpRotCCWbinCount() { return list(5).size(); }
    default boolean hasStpRotCCWbinCent() { return has(6); }
    default DoubleArray getStpRotCCWbinCent() { return get(6, DoubleArray.getDefaultInstance()); }
    default boolean hasStateMagObs() { return has(7); }
    default cmn.Matrix getStateMagObs() { return get(7, cmn.Matrix.getDefaultInstance()); }
    default boolean hasStateWifiObs() { return has(8); }
    default cmn.Matrix getStateWifiObs() { return get(8, cmn.Matrix.getDefaultInstance()); }
    default boolean hasGraphics() { return has(9); }
    default cmn.Graphic getGraphics() { return get(9, cmn.Graphic.getDefaultInstance()); }
  }

  /**
   * Reads the MapCommons table; the shared default instance is what MagMap and WifiMap pass as the
   * second get argument for their MapCommons slot.
   */
  public static final class MapCommons extends IndexedMessage<MapCommons, MapCommons.Builder> implements MapCommonsOrBuilder {
    private static final MapCommons defaultInstance = new MapCommons();
    private MapCommons() { }
    private MapCommons(Builder builder) { super(builder); }
    public static MapCommons getDefaultInstance() { return defaultInstance; }
    public MapCommons getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_MapCommons_fieldAccessorTable; }

    /**
     * List setters for slots 1, 2 and 5 take an int that is stored in the Integer list; the other
     * setters write single values.
     */
    public static final class Builder extends IndexedMessage.Builder<MapCommons, Builder> implements MapCommonsOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public MapCommons buildPartial() { onBuilt(); return new MapCommons(this); }
      public Builder setStatesX(cmn.Matrix value) { return set(0, value); }
      public Builder clearStatesX() { return clear(0); }
      public Builder setStpIndStart(int index, int value) { return set(1, index, value); }
      public Builder addStpIndStart(int value) { return add(1, value); }
      public Builder clearStpIndStart() { return clear(1); }
      public Builder setStpIndEnd(int index, int value) { return set(2, index, value); }
      public Builder addStpIndEnd(int value) { return add(2, value); }
      public Builder clearStpIndEnd() { return clear(2); }
      public Builder setStpEucDist(DoubleArray value) { return set(3, value); }
      public Builder clearStpEucDist() { return clear(3); }
      public Builder setStpRotCCW(DoubleArray value) { return set(4, value); }
      public Builder clearStpRotCCW() { return clear(4); }
      public Builder setStpRotCCWbin(int index, int value) { return set(5, index, value); }
      public Builder addStpRotCCWbin(int value) { return add(5, value); }
      public Builder clearStpRotCCWbin() { return clear(5); }
      public Builder setStpRotCCWbinCent(DoubleArray value) { return set(6, value); }
      public Builder clearStpRotCCWbinCent() { return clear(6); }
      public Builder setStateMagObs(cmn.Matrix value) { return set(7, value); }
      public Builder clearStateMagObs() { return clear(7); }
      public Builder setStateWifiObs(cmn.Matrix value) { return set(8, value); }
      public Builder clearStateWifiObs() { return clear(8); }
      public Builder setGraphics(cmn.Graphic value) { return set(9, value); }
      public Builder clearGraphics() { return clear(9); }
    }
  }

  /**
   * Eight slots: DoubleArray lists for positions and data at 0 and 1, grid axes as DoubleArray at
   * 2 and 3, three matrices at 4 to 6, and MapCommons at 7.
   */
  public interface MagMapOrBuilder extends IndexedMessageOrBuilder {
    default java.util.List<DoubleArray> getPositionsList() { return list(0); }
    default DoubleArray getPositions(int index) { return this.<DoubleArray>list(0).get(index); }
    default int getPositionsCount() { return list(0).size(); }
    default java.util.List<DoubleArray> getDataList() { return list(1); }
    default DoubleArray getData(int index) { return this.<DoubleArray>list(1).get(index); }
    default int getDataCount() { return list(1).size(); }
    default boolean hasGridX() { return has(2); }
    default DoubleArray getGridX() { return get(2, DoubleArray.getDefaultInstance()); }
    default boolean hasGridY() { return has(3); }
    default DoubleArray getGridY() { return get(3, DoubleArray.getDefaultInstance()); }
    default boolean hasMagX() { return has(4); }
    default cmn.Matrix getMagX() { return get(4, cmn.Matrix.getDefaultInstance()); }
    default boolean hasMagY() { return has(5); }
    default cmn.Matrix getMagY() { return get(5, cmn.Matrix.getDefaultInstance()); }
    default boolean hasMagZ() { return has(6); }
    default cmn.Matrix getMagZ() { return get(6, cmn.Matrix.getDefaultInstance()); }
    default boolean hasMapCommons() { return has(7); }
    default MapCommons getMapCommons() { return get(7, MapCommons.getDefaultInstance()); }
  }

  /**
   * Reads the MagMap table; one shared default instance.
   */
  public static final class MagMap extends IndexedMessage<MagMap, MagMap.Builder> implements MagMapOrBuilder {
    private static final MagMap defaultInstance = new MagMap();
    private MagMap() { }
    private MagMap(Builder builder) { super(builder); }
    public static MagMap getDefaultInstance() { return defaultInstance; }
    public MagMap getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_MagMap_fieldAccessorTable; }

    /**
     * Positions and data are replaced or appended in slots 0 and 1; the remaining setters write
     * single values.
     */
    public static final class Builder extends IndexedMessage.Builder<MagMap, Builder> implements MagMapOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public MagMap buildPartial() { onBuilt(); return new MagMap(this); }
      public Builder setPositions(int index, DoubleArray value) { return set(0, index, value); }
      public Builder addPositions(DoubleArray value) { return add(0, value); }
      public Builder clearPositions() { return clear(0); }
      public Builder setData(int index, DoubleArray value) { return set(1, index, value); }
      public Builder addData(DoubleArray value) { return add(1, value); }
      public Builder clearData() { return clear(1); }
      public Builder setGridX(DoubleArray value) { return set(2, value); }
      public Builder clearGridX() { return clear(2); }
      public Builder setGridY(DoubleArray value) { return set(3, value); }
      public Builder clearGridY() { return clear(3); }
      public Builder setMagX(cmn.Matrix value) { return set(4, value); }
      public Builder clearMagX() { return clear(4); }
      public Builder setMagY(cmn.Matrix value) { return set(5, value); }
      public Builder clearMagY() { return clear(5); }
      public Builder setMagZ(cmn.Matrix value) { return set(6, value); }
      public Builder clearMagZ() { return clear(6); }
      public Builder setMapCommons(MapCommons value) { return set(7, value); }
      public Builder clearMapCommons() { return clear(7); }
    }
  }

  /**
   * Six slots: DoubleArray lists at 0 and 1 and a String list at 2, doubles at 3 and 5, and
   * MapCommons at 4, a different slot from MagMap's 7.
   */
  public interface WifiMapOrBuilder extends IndexedMessageOrBuilder {
    default java.util.List<DoubleArray> getPositionsList() { return list(0); }
    default DoubleArray getPositions(int index) { return this.<DoubleArray>list(0).get(index); }
    default int getPositionsCount() { return list(0).size(); }
    default java.util.List<DoubleArray> getSignalStrengthsList() { return list(1); }
    default DoubleArray getSignalStrengths(int index) { return this.<DoubleArray>list(1).get(index); }
    default int getSignalStrengthsCount() { return list(1).size(); }
    default java.util.List<String> getAccessPointList() { return list(2); }
    default String getAccessPoint(int index) { return this.<String>list(2).get(index); }
    default int getAccessPointCount() { return list(2).size(); }
    default boolean hasDefaultSignalValue() { return has(3); }
    default double getDefaultSignalValue() { return get(3); }
    default boolean hasMapCommons() { return has(4); }
    default MapCommons getMapCommons() { return get(4, MapCommons.getDefaultInstance()); }
    default boolean hasWifiReliability() { return has(5); }
    default double getWifiReliability() { return get(5); }
  }

  /**
   * Reads the WifiMap table; one shared default instance.
   */
  public static final class WifiMap extends IndexedMessage<WifiMap, WifiMap.Builder> implements WifiMapOrBuilder {
    private static final WifiMap defaultInstance = new WifiMap();
    private WifiMap() { }
    private WifiMap(Builder builder) { super(builder); }
    public static WifiMap getDefaultInstance() { return defaultInstance; }
    public WifiMap getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_WifiMap_fieldAccessorTable; }

    /**
     * Access points are strings kept in slot 2; the two double setters write slots 3 and 5.
     */
    public static final class Builder extends IndexedMessage.Builder<WifiMap, Builder> implements WifiMapOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public WifiMap buildPartial() { onBuilt(); return new WifiMap(this); }
      public Builder setPositions(int index, DoubleArray value) { return set(0, index, value); }
      public Builder addPositions(DoubleArray value) { return add(0, value); }
      public Builder clearPositions() { return clear(0); }
      public Builder setSignalStrengths(int index, DoubleArray value) { return set(1, index, value); }
      public Builder addSignalStrengths(DoubleArray value) { return add(1, value); }
      public Builder clearSignalStrengths() { return clear(1); }
      public Builder setAccessPoint(int index, String value) { return set(2, index, value); }
      public Builder addAccessPoint(String value) { return add(2, value); }
      public Builder clearAccessPoint() { return clear(2); }
      public Builder setDefaultSignalValue(double value) { return set(3, value); }
      public Builder clearDefaultSignalValue() { return clear(3); }
      public Builder setMapCommons(MapCommons value) { return set(4, value); }
      public Builder clearMapCommons() { return clear(4); }
      public Builder setWifiReliability(double value) { return set(5, value); }
      public Builder clearWifiReliability() { return clear(5); }
    }
  }

  /**
   * One slot, a list of Double; getValue unboxes the element and getValueCount gives the list
   * size.
   */
  public interface DoubleArrayOrBuilder extends IndexedMessageOrBuilder {
    default java.util.List<Double> getValueList() { return list(0); }
    default double getValue(int index) { return this.<Double>list(0).get(index); }
    default int getValueCount() { return list(0).size(); }
  }

  /**
   * Reads the DoubleArray table; used as a field type by MapCommons, MagMap and WifiMap.
   */
  public static final class DoubleArray extends IndexedMessage<DoubleArray, DoubleArray.Builder> implements DoubleArrayOrBuilder {
    private static final DoubleArray defaultInstance = new DoubleArray();
    private DoubleArray() { }
    private DoubleArray(Builder builder) { super(builder); }
    public static DoubleArray getDefaultInstance() { return defaultInstance; }
    public DoubleArray getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_DoubleArray_fieldAccessorTable; }

    /**
     * setValue replaces an element of slot 0 and addValue appends one.
     */
    public static final class Builder extends IndexedMessage.Builder<DoubleArray, Builder> implements DoubleArrayOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public DoubleArray buildPartial() { onBuilt(); return new DoubleArray(this); }
      public Builder setValue(int index, double value) { return set(0, index, value); }
      public Builder addValue(double value) { return add(0, value); }
      public Builder clearValue() { return clear(0); }
    }
  }

  /**
   * Eight slots; slot 5 is a list of sequence id strings and slot 7 holds the content as a
   * ByteString.
   */
  public interface MapOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasId() { return has(0); }
    default String getId() { return get(0); }
    default boolean hasType() { return has(1); }
    default String getType() { return get(1); }
    default boolean hasCreatedAt() { return has(2); }
    default long getCreatedAt() { return get(2); }
    default boolean hasGraphicsId() { return has(3); }
    default String getGraphicsId() { return get(3); }
    default boolean hasRevision() { return has(4); }
    default int getRevision() { return get(4); }
    default java.util.List<String> getSequenceIdsList() { return list(5); }
    default String getSequenceIds(int index) { return this.<String>list(5).get(index); }
    default int getSequenceIdsCount() { return list(5).size(); }
    default boolean hasAlgorithmVersion() { return has(6); }
    default int getAlgorithmVersion() { return get(6); }
    default boolean hasContent() { return has(7); }
    default ByteString getContent() { return get(7); }
  }

  /**
   * Within be the simple name Map refers to this class, so java.util.Map must be written with its
   * package here.
   */
  public static final class Map extends IndexedMessage<Map, Map.Builder> implements MapOrBuilder {
    private static final Map defaultInstance = new Map();
    private Map() { }
    private Map(Builder builder) { super(builder); }
    public static Map getDefaultInstance() { return defaultInstance; }
    public Map getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_Map_fieldAccessorTable; }

    /**
     * setSequenceIds and addSequenceIds work on the list in slot 5, and setContent stores a
     * ByteString in slot 7.
     */
    public static final class Builder extends IndexedMessage.Builder<Map, Builder> implements MapOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Map buildPartial() { onBuilt(); return new Map(this); }
      public Builder setId(String value) { return set(0, value); }
      public Builder clearId() { return clear(0); }
      public Builder setType(String value) { return set(1, value); }
      public Builder clearType() { return clear(1); }
      public Builder setCreatedAt(long value) { return set(2, value); }
      public Builder clearCreatedAt() { return clear(2); }
      public Builder setGraphicsId(String value) { return set(3, value); }
      public Builder clearGraphicsId() { return clear(3); }
      public Builder setRevision(int value) { return set(4, value); }
      public Builder clearRevision() { return clear(4); }
      public Builder setSequenceIds(int index, String value) { return set(5, index, value); }
      public Builder addSequenceIds(String value) { return add(5, value); }
      public Builder clearSequenceIds() { return clear(5); }
      public Builder setAlgorithmVersion(int value) { return set(6, value); }
      public Builder clearAlgorithmVersion() { return clear(6); }
      public Builder setContent(ByteString value) { return set(7, value); }
      public Builder clearContent() { return clear(7); }
    }
  }

  /**
   * One slot holding a list of be.Map messages.
   */
  public interface MapsOrBuilder extends IndexedMessageOrBuilder {
    default java.util.List<Map> getMapsList() { return list(0); }
    default Map getMaps(int index) { return this.<Map>list(0).get(index); }
    default int getMapsCount() { return list(0).size(); }
  }

  /**
   * Reads the Maps table; one shared default instance.
   */
  public static final class Maps extends IndexedMessage<Maps, Maps.Builder> implements MapsOrBuilder {
    private static final Maps defaultInstance = new Maps();
    private Maps() { }
    private Maps(Builder builder) { super(builder); }
    public static Maps getDefaultInstance() { return defaultInstance; }
    public Maps getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return be.internal_static_api_Maps_fieldAccessorTable; }

    /**
     * Each element added or replaced in slot 0 is a be.Map message.
     */
    public static final class Builder extends IndexedMessage.Builder<Maps, Builder> implements MapsOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Maps buildPartial() { onBuilt(); return new Maps(this); }
      public Builder setMaps(int index, Map value) { return set(0, index, value); }
      public Builder addMaps(Map value) { return add(0, value); }
      public Builder clearMaps() { return clear(0); }
    }
  }
}
