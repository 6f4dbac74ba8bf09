package com.alrirex.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import unnamed.CommonDescriptorAssigner;

public final class cmn {

    private static Descriptors.Descriptor
            linkDescriptor = null,
            buildingDescriptor = null,
            levelDescriptor = null,
            graphicDescriptor = null,
            transformationsDescriptor = null,
            graphicsImageDescriptor = null,
            graphicsMarkerDescriptor = null,
            geoPositionDescriptor = null,
            pixelPositionDescriptor = null,
            routePointDescriptor = null,
            valueDescriptor = null,
            accSampleDescriptor = null,
            gyroSampleDescriptor = null,
            mgnSampleDescriptor = null,
            pressureSampleDescriptor = null,
            proximitySampleDescriptor = null,
            lightSampleDescriptor = null,
            temperatureSampleDescriptor = null,
            GPSSampleDescriptor = null,
            wifiApDescriptor = null,
            wifiScanDescriptor = null,
            wifiScanEntryDescriptor = null,
            wifiMeasurementDescriptor = null,
            measurementDescriptor = null,
            encodedThreeValuedSignalDescriptor = null,
            encodedOneValuedSignalDescriptor = null,
            onlineMeasurementDescriptor = null,
            matrixDescriptor = null;

    static GeneratedMessage.FieldAccessorTable
            linkAccessorTable = null,
            buildingAccessorTable = null,
            levelAccessorTable = null,
            graphicAccessorTable = null,
            transformationsAccessorTable = null,
            graphicsImageAccessorTable = null,
            graphicsMarkerAccessorTable = null,
            geoPositionAccessorTable = null,
            pixelPositionAccessorTable = null,
            routePointAccessorTable = null,
            valueAccessorTable = null,
            accSampleAccessorTable = null,
            gyroSampleAccessorTable = null,
            pressureSampleAccessorTable = null,
            proximitySampleAccessorTable = null,
            lightSampleAccessorTable = null,
            temperatureSampleAccessorTable = null,
            GPSSampleAccessorTable = null,
            wifiApAccessorTable = null,
            wifiScanAccessorTable = null,
            wifiScanEntryAccessorTable = null,
            wifiMeasurementAccessorTable = null,
            measurementAccessorTable = null,
            encodedThreeValuedSignalAccessorTable = null,
            encodedOneValuedSignalAccessorTable = null,
            onlineMeasurementAccessorTable = null,
            matrixAccessorTable = null;

    public static Descriptors.Descriptor getPressureSampleDescriptor(){
        return pressureSampleDescriptor;
    }

    public static Descriptors.Descriptor setPressureSampleDescriptor(Descriptors.Descriptor descriptor){
        pressureSampleDescriptor = descriptor;
        return pressureSampleDescriptor;
    }
    public static Descriptors.Descriptor getProximitySampleDescriptor(){
        return proximitySampleDescriptor;
    }

    public static Descriptors.Descriptor setProximitySampleDescriptor(Descriptors.Descriptor descriptor){
        proximitySampleDescriptor = descriptor;
        return proximitySampleDescriptor;
    }

    public static Descriptors.Descriptor getLinkDescriptor(){
        return linkDescriptor;
    }
    public static Descriptors.Descriptor getBuildingDescriptor(){
        return buildingDescriptor;
    }
    public static Descriptors.Descriptor getLevelDescriptor(){
        return levelDescriptor;
    }
    public static Descriptors.Descriptor getGraphicDescriptor(){
        return graphicDescriptor;
    }
    public static Descriptors.Descriptor getTransformationsDescriptor(){
        return transformationsDescriptor;
    }
    public static Descriptors.Descriptor getGraphicsImageDescriptor(){
        return graphicsImageDescriptor;
    }
    public static Descriptors.Descriptor getGraphicsMarkerDescriptor(){
        return graphicsMarkerDescriptor;
    }
    public static Descriptors.Descriptor getGeoPositionDescriptor(){
        return geoPositionDescriptor;
    }
    public static Descriptors.Descriptor getPixelPositionDescriptor(){
        return pixelPositionDescriptor;
    }
    public static Descriptors.Descriptor getRoutePointDescriptor() {
        return routePointDescriptor;
    }
    public static Descriptors.Descriptor getValueDescriptor() {
        return valueDescriptor;
    }
    public static Descriptors.Descriptor getAccSampleDescriptor() {
        return accSampleDescriptor;
    }
    public static Descriptors.Descriptor getGyroSampleDescriptor() {
        return gyroSampleDescriptor;
    }  public static Descriptors.Descriptor getMgnSampleDescriptor() {
        return mgnSampleDescriptor;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor descriptor) {
        fileDescriptor = descriptor;
        return fileDescriptor;
    }
    private static Descriptors.FileDescriptor fileDescriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setMgnSampleAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        mgnSampleAccessorTable = table;
        return mgnSampleAccessorTable;
    }
    static GeneratedMessage.FieldAccessorTable mgnSampleAccessorTable = null;

    public static GeneratedMessage.FieldAccessorTable setPressureSampleAccessorTable(GeneratedMessage.FieldAccessorTable table){
        pressureSampleAccessorTable = table;
        return pressureSampleAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setProximitySampleAccessorTable(GeneratedMessage.FieldAccessorTable table){
        proximitySampleAccessorTable = table;
        return proximitySampleAccessorTable;

    }

    public static Descriptors.Descriptor getLightSampleDescriptor(){
        return lightSampleDescriptor;
    }

    public static Descriptors.Descriptor setLightSampleDescriptor(Descriptors.Descriptor descriptor){
        lightSampleDescriptor = descriptor;
        return lightSampleDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setLightSampleAccessorTable(GeneratedMessage.FieldAccessorTable table){
        lightSampleAccessorTable = table;
        return lightSampleAccessorTable;
    }

    public static Descriptors.Descriptor getTemperatureSampleDescriptor(){
        return temperatureSampleDescriptor;
    }

    public static Descriptors.Descriptor setTemperatureSampleDescriptor(Descriptors.Descriptor descriptor){
        temperatureSampleDescriptor = descriptor;
        return temperatureSampleDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setTemperatureSampleAccessorTable(GeneratedMessage.FieldAccessorTable table){
        temperatureSampleAccessorTable = table;
        return temperatureSampleAccessorTable;
    }

    public static Descriptors.Descriptor getGPSSampleDescriptor(){
        return GPSSampleDescriptor;
    }

    public static Descriptors.Descriptor setGPSSampleDescriptor(Descriptors.Descriptor descriptor){
        GPSSampleDescriptor = descriptor;
        return GPSSampleDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setGPSSampleAccessorTable(GeneratedMessage.FieldAccessorTable table){
        GPSSampleAccessorTable = table;
        return GPSSampleAccessorTable;
    }

    public static Descriptors.Descriptor getWifiApDescriptor(){
        return wifiApDescriptor;
    }

    public static Descriptors.Descriptor setWifiApDescriptor(Descriptors.Descriptor descriptor){
        wifiApDescriptor = descriptor;
        return wifiApDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiApAccessorTable(GeneratedMessage.FieldAccessorTable table){
        wifiApAccessorTable = table;
        return wifiApAccessorTable;
    }

    public static Descriptors.Descriptor getWifiScanDescriptor(){
        return wifiScanDescriptor;
    }

    public static Descriptors.Descriptor setWifiScanDescriptor(Descriptors.Descriptor descriptor){
        wifiScanDescriptor = descriptor;
        return wifiScanDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiScanAccessorTable(GeneratedMessage.FieldAccessorTable table){
        wifiScanAccessorTable = table;
        return wifiScanAccessorTable;
    }

    public static Descriptors.Descriptor getWifiScanEntryDescriptor(){
        return wifiScanEntryDescriptor;
    }

    public static Descriptors.Descriptor setWifiScanEntryDescriptor(Descriptors.Descriptor descriptor){
        wifiScanEntryDescriptor = descriptor;
        return wifiScanEntryDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiScanEntryAccessorTable(GeneratedMessage.FieldAccessorTable table){
        wifiScanEntryAccessorTable = table;
        return wifiScanEntryAccessorTable;
    }

    public static Descriptors.Descriptor getWifiMeasurementDescriptor(){
        return wifiMeasurementDescriptor;
    }

    public static Descriptors.Descriptor setWifiMeasurementDescriptor(Descriptors.Descriptor descriptor){
        wifiMeasurementDescriptor = descriptor;
        return wifiMeasurementDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiMeasurementAccessorTable(GeneratedMessage.FieldAccessorTable table){
        wifiMeasurementAccessorTable = table;
        return wifiMeasurementAccessorTable;
    }

    public static Descriptors.Descriptor getMeasurementDescriptor(){
        return measurementDescriptor;
    }

    public static Descriptors.Descriptor setMeasurementDescriptor(Descriptors.Descriptor descriptor){
        measurementDescriptor = descriptor;
        return measurementDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setMeasurementAccessorTable(GeneratedMessage.FieldAccessorTable table){
        measurementAccessorTable = table;
        return measurementAccessorTable;
    }

    public static Descriptors.Descriptor getEncodedThreeValuedSignalDescriptor(){
        return encodedThreeValuedSignalDescriptor;
    }

    public static Descriptors.Descriptor setEncodedThreeValuedSignalDescriptor(Descriptors.Descriptor descriptor){
        encodedThreeValuedSignalDescriptor = descriptor;
        return encodedThreeValuedSignalDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setEncodedThreeValuedSignalAccessorTable(GeneratedMessage.FieldAccessorTable table){
        encodedThreeValuedSignalAccessorTable = table;
        return encodedThreeValuedSignalAccessorTable;
    }

    public static Descriptors.Descriptor getEncodedOneValuedSignalDescriptor(){
        return encodedOneValuedSignalDescriptor;
    }

    public static Descriptors.Descriptor setEncodedOneValuedSignalDescriptor(Descriptors.Descriptor descriptor){
        encodedOneValuedSignalDescriptor = descriptor;
        return encodedOneValuedSignalDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setEncodedOneValuedSignalAccessorTable(GeneratedMessage.FieldAccessorTable table){
        encodedOneValuedSignalAccessorTable = table;
        return encodedOneValuedSignalAccessorTable;
    }

    public static Descriptors.Descriptor getOnlineMeasurementDescriptor(){
        return onlineMeasurementDescriptor;
    }

    public static Descriptors.Descriptor setOnlineMeasurementDescriptor(Descriptors.Descriptor descriptor){
        onlineMeasurementDescriptor = descriptor;
        return onlineMeasurementDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setOnlineMeasurementAccessorTable(GeneratedMessage.FieldAccessorTable table){
        onlineMeasurementAccessorTable = table;
        return onlineMeasurementAccessorTable;
    }

    public static Descriptors.Descriptor getMatrixDescriptor(){
        return matrixDescriptor;
    }

    public static Descriptors.Descriptor setMatrixDescriptor(Descriptors.Descriptor descriptor){
        matrixDescriptor = descriptor;
        return matrixDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setMatrixAccessorTable(GeneratedMessage.FieldAccessorTable table){
        matrixAccessorTable = table;
        return matrixAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setGyroSampleAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        gyroSampleAccessorTable = table;
        return gyroSampleAccessorTable;
    }
    public static Descriptors.Descriptor setGyroSampleDescriptor(Descriptors.Descriptor descriptor) {
        gyroSampleDescriptor = descriptor;
        return gyroSampleDescriptor;
    }
    public static Descriptors.Descriptor setMgnSampleDescriptor(Descriptors.Descriptor descriptor) {
        mgnSampleDescriptor = descriptor;
        return mgnSampleDescriptor;
    }

    public static Descriptors.Descriptor setValueDescriptor(Descriptors.Descriptor descriptor) {
        valueDescriptor = descriptor;
        return valueDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setValueAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        valueAccessorTable = table;
        return valueAccessorTable;
    }

    public static Descriptors.Descriptor setLinkDescriptor(Descriptors.Descriptor descriptor) {
        linkDescriptor = descriptor;
        return linkDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setLinkAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        linkAccessorTable = table;
        return linkAccessorTable;
    }
    public static Descriptors.Descriptor setBuildingDescriptor(Descriptors.Descriptor descriptor) {
        buildingDescriptor = descriptor;
        return buildingDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setBuildingAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        buildingAccessorTable = table;
        return buildingAccessorTable;
    }

    public static Descriptors.Descriptor setLevelDescriptor(Descriptors.Descriptor descriptor) {
        levelDescriptor = descriptor;
        return levelDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setLevelAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        levelAccessorTable = table;
        return levelAccessorTable;
    }

    public static Descriptors.Descriptor setTransformationsDescriptor(Descriptors.Descriptor descriptor) {
        transformationsDescriptor = descriptor;
        return transformationsDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setTransformationsAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        transformationsAccessorTable = table;
        return transformationsAccessorTable;
    }
    public static Descriptors.Descriptor setGraphicDescriptor(Descriptors.Descriptor descriptor) {
        graphicDescriptor = descriptor;
        return graphicDescriptor;
    }

    public static Descriptors.Descriptor setGraphicsImageDescriptor(Descriptors.Descriptor descriptor) {
        graphicsImageDescriptor = descriptor;
        return graphicsImageDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setGraphicsImageAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        graphicsImageAccessorTable = table;
        return graphicsImageAccessorTable;
    }
    public static GeneratedMessage.FieldAccessorTable setGraphicAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        graphicAccessorTable = table;
        return graphicAccessorTable;
    }
    public static GeneratedMessage.FieldAccessorTable setGraphicsMarkerAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        graphicsMarkerAccessorTable = table;
        return graphicsMarkerAccessorTable;
    }
    public static Descriptors.Descriptor setGraphicsMarkerDescriptor(Descriptors.Descriptor descriptor) {
        graphicsMarkerDescriptor = descriptor;
        return graphicsMarkerDescriptor;
    }

    public static Descriptors.Descriptor setGeoPositionDescriptor(Descriptors.Descriptor descriptor) {
        geoPositionDescriptor = descriptor;
        return geoPositionDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setGeoPositionAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        geoPositionAccessorTable = table;
        return geoPositionAccessorTable;
    }

    public static Descriptors.Descriptor setPixelPositionDescriptor(Descriptors.Descriptor descriptor) {
        pixelPositionDescriptor = descriptor;
        return pixelPositionDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setPixelPositionAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        pixelPositionAccessorTable = table;
        return pixelPositionAccessorTable;
    }

    public static Descriptors.Descriptor setRoutePointDescriptor(Descriptors.Descriptor descriptor) {
        routePointDescriptor = descriptor;
        return routePointDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setRoutePointAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        routePointAccessorTable = table;
        return routePointAccessorTable;
    }

    public static Descriptors.Descriptor setAccSampleDescriptor(Descriptors.Descriptor descriptor) {
        accSampleDescriptor = descriptor;
        return accSampleDescriptor;
    }
    public static GeneratedMessage.FieldAccessorTable setAccSampleAccessorTable(GeneratedMessage.FieldAccessorTable table) {
        accSampleAccessorTable = table;
        return accSampleAccessorTable;
    }

    private cmn() { }
    public static void registerAllExtensions(ExtensionRegistry registry) {

    }
    static {
        // Serialized file descriptor of CMN.proto
        String[] descriptorData = {
                "\n\tCMN.proto\u0012\u0003api\".\n\u0004Link\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\f\n\u0004href\u0018\u0002 \u0001(\t\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\"\u00a2\u0001\n\bBuilding\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\u0012\u0012\n\nlevels_url\u0018\u0003 \u0001(\t\u0012\f\n\u0004name\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007address\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bdescription\u0018\u0006 \u0001(\t\u0012\"\n\bposition\u0018\u0007 \u0001(\u000b2\u0010.api.GeoPosition\u0012\u0011\n\tisPrivate\u0018\b \u0001(\b\"y\n\u0005Level\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u0011\n\tlevel_num\u0018\u0004 \u0001(\r\u0012 \n\rbuilding_link\u0018\u0005 \u0001(\u000b2\t.api.Link\u0012\u0014\n\fgraphics_url\u0018\u0006 \u0001(\t\"\u00c7\u0001\n\u0007Graphic\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\u0012\f\n\u0004name\u0018\u0003 ",
                "\u0001(\t\u0012\u001d\n\nlevel_link\u0018\u0004 \u0001(\u000b2\t.api.Link\u0012!\n\u0005image\u0018\u0005 \u0001(\u000b2\u0012.api.GraphicsImage\u0012$\n\u0007markers\u0018\u0006 \u0003(\u000b2\u0013.api.GraphicsMarker\u0012-\n\u000ftransformations\u0018\u0007 \u0001(\u000b2\u0014.api.Transformations\"\u00db\u0001\n\u000fTransformations\u0012\u001c\n\u0014pixel_to_meter_ratio\u0018\u0001 \u0001(\u0002\u0012*\n\u0015pixel_to_meter_matrix\u0018\u0002 \u0001(\u000b2\u000b.api.Matrix\u0012*\n\u0015meter_to_pixel_matrix\u0018\u0003 \u0001(\u000b2\u000b.api.Matrix\u0012(\n\u0013pixel_to_geo_matrix\u0018\u0004 \u0001(\u000b2\u000b.api.Matrix\u0012(\n\u0013geo_to_pixel_matrix\u0018\u0005 \u0001(\u000b2\u000b.api.Matrix\"K\n\rGraphicsImage\u0012\u000b\n\u0003url",
                "\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006format\u0018\u0002 \u0001(\t\u0012\r\n\u0005width\u0018\u0003 \u0001(\r\u0012\u000e\n\u0006height\u0018\u0004 \u0001(\r\"^\n\u000eGraphicsMarker\u0012#\n\tgeo_point\u0018\u0001 \u0001(\u000b2\u0010.api.GeoPosition\u0012'\n\u000bpixel_point\u0018\u0002 \u0003(\u000b2\u0012.api.PixelPosition\"2\n\u000bGeoPosition\u0012\u0010\n\blatitude\u0018\u0001 \u0001(\u0001\u0012\u0011\n\tlongitude\u0018\u0002 \u0001(\u0001\"%\n\rPixelPosition\u0012\t\n\u0001i\u0018\u0001 \u0001(\u0002\u0012\t\n\u0001j\u0018\u0002 \u0001(\u0002\"-\n\nRoutePoint\u0012\t\n\u0001x\u0018\u0001 \u0001(\u0002\u0012\t\n\u0001y\u0018\u0002 \u0001(\u0002\u0012\t\n\u0001z\u0018\u0003 \u0001(\u0002\"$\n\u0005Value\u0012\f\n\u0004type\u0018\u0001 \u0001(\r\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0002\"O\n\tAccSample\u0012\u0015\n\racc_timestamp\u0018\u0001 \u0001(\u0004\u0012\r\n\u0005acc_x\u0018\u0002 \u0001(\u0002\u0012\r\n\u0005acc_y\u0018\u0003 \u0001(\u0002\u0012\r\n\u0005acc_z",
                "\u0018\u0004 \u0001(\u0002\"T\n\nGyroSample\u0012\u0016\n\u000egyro_timestamp\u0018\u0001 \u0001(\u0004\u0012\u000e\n\u0006gyro_x\u0018\u0002 \u0001(\u0002\u0012\u000e\n\u0006gyro_y\u0018\u0003 \u0001(\u0002\u0012\u000e\n\u0006gyro_z\u0018\u0004 \u0001(\u0002\"e\n\tMgnSample\u0012\u0015\n\rmgn_timestamp\u0018\u0001 \u0001(\u0004\u0012\r\n\u0005mgn_x\u0018\u0002 \u0001(\u0002\u0012\r\n\u0005mgn_y\u0018\u0003 \u0001(\u0002\u0012\r\n\u0005mgn_z\u0018\u0004 \u0001(\u0002\u0012\u0014\n\fmgn_accuracy\u0018\u0005 \u0001(\r\">\n\u000ePressureSample\u0012\u001a\n\u0012pressure_timestamp\u0018\u0001 \u0001(\u0004\u0012\u0010\n\bpressure\u0018\u0002 \u0001(\u0002\"A\n\u000fProximitySample\u0012\u001b\n\u0013proximity_timestamp\u0018\u0001 \u0001(\u0004\u0012\u0011\n\tproximity\u0018\u0002 \u0001(\u0002\"5\n\u000bLightSample\u0012\u0017\n\u000flight_timestamp\u0018\u0001 \u0001(\u0004\u0012\r\n\u0005light\u0018\u0002 \u0001(\u0002\"G\n\u0011TemperatureSamp",
                "le\u0012\u001d\n\u0015temperature_timestamp\u0018\u0001 \u0001(\u0004\u0012\u0013\n\u000btemperature\u0018\u0002 \u0001(\u0002\"I\n\tGPSSample\u0012\u0015\n\rgps_timestamp\u0018\u0001 \u0001(\u0004\u0012\u000b\n\u0003lat\u0018\u0002 \u0001(\u0001\u0012\u000b\n\u0003lon\u0018\u0003 \u0001(\u0001\u0012\u000b\n\u0003alt\u0018\u0004 \u0001(\u0001\"1\n\u0006WifiAP\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\r\n\u0005bssid\u0018\u0002 \u0001(\u0004\u0012\f\n\u0004ssid\u0018\u0003 \u0001(\t\"?\n\bWifiScan\u0012\u0011\n\ttimestamp\u0018\u0001 \u0001(\u0004\u0012 \n\u0004scan\u0018\u0002 \u0003(\u000b2\u0012.api.WifiScanEntry\"[\n\rWifiScanEntry\u0012\u0017\n\u000fsignal_strength\u0018\u0001 \u0001(\u0002\u0012\u0018\n\u0010access_point_num\u0018\u0002 \u0001(\r\u0012\u0017\n\u000faccess_point_id\u0018\u0003 \u0001(\t\"L\n\u000fWifiMeasurement\u0012 \n\twifi_scan\u0018\u0001 \u0003(\u000b2\r.api.WifiScan\u0012\u0017\n\u0002ap\u0018\u0002 ",
                "\u0003(\u000b2\u000b.api.WifiAP\"\u00b7\u0003\n\u000bMeasurement\u0012\u0012\n\ntime_start\u0018\u0001 \u0001(\u0004\u0012\u0010\n\btime_end\u0018\u0002 \u0001(\u0004\u0012#\n\u000bacc_samples\u0018\u0003 \u0003(\u000b2\u000e.api.AccSample\u0012%\n\fgyro_samples\u0018\u0004 \u0003(\u000b2\u000f.api.GyroSample\u0012#\n\u000bmgn_samples\u0018\u0005 \u0003(\u000b2\u000e.api.MgnSample\u0012-\n\u0010pressure_samples\u0018\u0006 \u0003(\u000b2\u0013.api.PressureSample\u0012/\n\u0011proximity_samples\u0018\u0007 \u0003(\u000b2\u0014.api.ProximitySample\u0012'\n\rlight_samples\u0018\b \u0003(\u000b2\u0010.api.LightSample\u00123\n\u0013temperature_samples\u0018\t \u0003(\u000b2\u0016.api.TemperatureSample\u0012#\n\u000bgps_samples\u0018\n \u0003(\u000b2\u000e.api",
                ".GPSSample\u0012.\n\u0010wifi_measurement\u0018\u000b \u0001(\u000b2\u0014.api.WifiMeasurement\"\u008b\u0001\n\u0018EncodedThreeValuedSignal\u0012\u000f\n\u0007firstTs\u0018\u0001 \u0001(\u0004\u0012\n\n\u0002ts\u0018\u0002 \u0003(\u0005\u0012\u000f\n\u0007first_x\u0018\u0003 \u0001(\u0002\u0012\u000f\n\u0007first_y\u0018\u0004 \u0001(\u0002\u0012\u000f\n\u0007first_z\u0018\u0005 \u0001(\u0002\u0012\t\n\u0001x\u0018\u0006 \u0003(\u0011\u0012\t\n\u0001y\u0018\u0007 \u0003(\u0011\u0012\t\n\u0001z\u0018\b \u0003(\u0011\"V\n\u0016EncodedOneValuedSignal\u0012\u000f\n\u0007firstTs\u0018\u0001 \u0001(\u0004\u0012\n\n\u0002ts\u0018\u0002 \u0003(\u0005\u0012\u0011\n\tfirst_val\u0018\u0003 \u0001(\u0002\u0012\f\n\u0004vals\u0018\u0004 \u0003(\u0011\"\u00d0\u0003\n\u0011OnlineMeasurement\u0012\u0012\n\ntime_start\u0018\u0001 \u0001(\u0004\u0012\u0010\n\btime_end\u0018\u0002 \u0001(\u0004\u0012*\n\u0003acc\u0018\u0003 \u0001(\u000b2\u001d.api.EncodedThreeValuedSignal\u0012+\n\u0004gyro",
                "\u0018\u0004 \u0001(\u000b2\u001d.api.EncodedThreeValuedSignal\u0012*\n\u0003mgn\u0018\u0005 \u0001(\u000b2\u001d.api.EncodedThreeValuedSignal\u0012-\n\bpressure\u0018\u0006 \u0001(\u000b2\u001b.api.EncodedOneValuedSignal\u0012.\n\tproximity\u0018\u0007 \u0001(\u000b2\u001b.api.EncodedOneValuedSignal\u0012*\n\u0005light\u0018\b \u0001(\u000b2\u001b.api.EncodedOneValuedSignal\u00120\n\u000btemperature\u0018\t \u0001(\u000b2\u001b.api.EncodedOneValuedSignal\u0012#\n\u000bgps_samples\u0018\n \u0003(\u000b2\u000e.api.GPSSample\u0012.\n\u0010wifi_measurement\u0018\u000b \u0001(\u000b2\u0014.api.WifiMeasurement\"3\n\u0006Matrix\u0012\f\n\u0004cols\u0018\u0001 \u0001(\r\u0012\f\n\u0004rows\u0018\u0002 \u0001(\r\u0012\r\n\u0005val",
                "ue\u0018\u0003 \u0003(\u0001B$\n\u001dcom.indooratlas.communicationB\u0003cmn"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new CommonDescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                }, assigner);
    }

    public interface LinkOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasId() { return has(0); }
        default String getId() { return get(0); }
        default boolean hasHref() { return has(1); }
        default String getHref() { return get(1); }
        default boolean hasName() { return has(2); }
        default String getName() { return get(2); }
    }

    public static final class Link extends IndexedMessage<Link, Link.Builder> implements LinkOrBuilder {
        private static final Link defaultInstance = new Link();
        private Link() { }
        private Link(Builder builder) { super(builder); }
        public static Link getDefaultInstance() { return defaultInstance; }
        public Link getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.linkAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Link, Builder> implements LinkOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Link buildPartial() { onBuilt(); return new Link(this); }
            public Builder setId(String value) { return set(0, value); }
            public Builder clearId() { return clear(0); }
            public Builder setHref(String value) { return set(1, value); }
            public Builder clearHref() { return clear(1); }
            public Builder setName(String value) { return set(2, value); }
            public Builder clearName() { return clear(2); }
        }
    }

    public interface BuildingOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasId() { return has(0); }
        default String getId() { return get(0); }
        default boolean hasUrl() { return has(1); }
        default String getUrl() { return get(1); }
        default boolean hasLevelsUrl() { return has(2); }
        default String getLevelsUrl() { return get(2); }
        default boolean hasName() { return has(3); }
        default String getName() { return get(3); }
        default boolean hasAddress() { return has(4); }
        default String getAddress() { return get(4); }
        default boolean hasDescription() { return has(5); }
        default String getDescription() { return get(5); }
        default boolean hasPosition() { return has(6); }
        default GeoPosition getPosition() { return get(6, GeoPosition.getDefaultInstance()); }
        default boolean hasIsPrivate() { return has(7); }
        default boolean getIsPrivate() { return get(7); }
    }

    public static final class Building extends IndexedMessage<Building, Building.Builder> implements BuildingOrBuilder {
        private static final Building defaultInstance = new Building();
        private Building() { }
        private Building(Builder builder) { super(builder); }
        public static Building getDefaultInstance() { return defaultInstance; }
        public Building getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.buildingAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Building, Builder> implements BuildingOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Building buildPartial() { onBuilt(); return new Building(this); }
            public Builder setId(String value) { return set(0, value); }
            public Builder clearId() { return clear(0); }
            public Builder setUrl(String value) { return set(1, value); }
            public Builder clearUrl() { return clear(1); }
            public Builder setLevelsUrl(String value) { return set(2, value); }
            public Builder clearLevelsUrl() { return clear(2); }
            public Builder setName(String value) { return set(3, value); }
            public Builder clearName() { return clear(3); }
            public Builder setAddress(String value) { return set(4, value); }
            public Builder clearAddress() { return clear(4); }
            public Builder setDescription(String value) { return set(5, value); }
            public Builder clearDescription() { return clear(5); }
            public Builder setPosition(GeoPosition value) { return set(6, value); }
            public Builder clearPosition() { return clear(6); }
            public Builder setIsPrivate(boolean value) { return set(7, value); }
            public Builder clearIsPrivate() { return clear(7); }
        }
    }

    public interface LevelOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasId() { return has(0); }
        default String getId() { return get(0); }
        default boolean hasUrl() { return has(1); }
        default String getUrl() { return get(1); }
        default boolean hasName() { return has(2); }
        default String getName() { return get(2); }
        default boolean hasLevelNum() { return has(3); }
        default int getLevelNum() { return get(3); }
        default boolean hasBuildingLink() { return has(4); }
        default Link getBuildingLink() { return get(4, Link.getDefaultInstance()); }
        default boolean hasGraphicsUrl() { return has(5); }
        default String getGraphicsUrl() { return get(5); }
    }

    public static final class Level extends IndexedMessage<Level, Level.Builder> implements LevelOrBuilder {
        private static final Level defaultInstance = new Level();
        private Level() { }
        private Level(Builder builder) { super(builder); }
        public static Level getDefaultInstance() { return defaultInstance; }
        public Level getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.levelAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Level, Builder> implements LevelOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Level buildPartial() { onBuilt(); return new Level(this); }
            public Builder setId(String value) { return set(0, value); }
            public Builder clearId() { return clear(0); }
            public Builder setUrl(String value) { return set(1, value); }
            public Builder clearUrl() { return clear(1); }
            public Builder setName(String value) { return set(2, value); }
            public Builder clearName() { return clear(2); }
            public Builder setLevelNum(int value) { return set(3, value); }
            public Builder clearLevelNum() { return clear(3); }
            public Builder setBuildingLink(Link value) { return set(4, value); }
            public Builder clearBuildingLink() { return clear(4); }
            public Builder setGraphicsUrl(String value) { return set(5, value); }
            public Builder clearGraphicsUrl() { return clear(5); }
        }
    }

    public interface GraphicOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasId() { return has(0); }
        default String getId() { return get(0); }
        default boolean hasUrl() { return has(1); }
        default String getUrl() { return get(1); }
        default boolean hasName() { return has(2); }
        default String getName() { return get(2); }
        default boolean hasLevelLink() { return has(3); }
        default Link getLevelLink() { return get(3, Link.getDefaultInstance()); }
        default boolean hasImage() { return has(4); }
        default GraphicsImage getImage() { return get(4, GraphicsImage.getDefaultInstance()); }
        default java.util.List<GraphicsMarker> getMarkersList() { return list(5); }
        default GraphicsMarker getMarkers(int index) { return this.<GraphicsMarker>list(5).get(index); }
        default int getMarkersCount() { return list(5).size(); }
        default boolean hasTransformations() { return has(6); }
        default Transformations getTransformations() { return get(6, Transformations.getDefaultInstance()); }
    }

    public static final class Graphic extends IndexedMessage<Graphic, Graphic.Builder> implements GraphicOrBuilder {
        private static final Graphic defaultInstance = new Graphic();
        private Graphic() { }
        private Graphic(Builder builder) { super(builder); }
        public static Graphic getDefaultInstance() { return defaultInstance; }
        public Graphic getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.graphicAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Graphic, Builder> implements GraphicOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Graphic buildPartial() { onBuilt(); return new Graphic(this); }
            public Builder setId(String value) { return set(0, value); }
            public Builder clearId() { return clear(0); }
            public Builder setUrl(String value) { return set(1, value); }
            public Builder clearUrl() { return clear(1); }
            public Builder setName(String value) { return set(2, value); }
            public Builder clearName() { return clear(2); }
            public Builder setLevelLink(Link value) { return set(3, value); }
            public Builder clearLevelLink() { return clear(3); }
            public Builder setImage(GraphicsImage value) { return set(4, value); }
            public Builder clearImage() { return clear(4); }
            public Builder setMarkers(int index, GraphicsMarker value) { return set(5, index, value); }
            public Builder addMarkers(GraphicsMarker value) { return add(5, value); }
            public Builder clearMarkers() { return clear(5); }
            public Builder setTransformations(Transformations value) { return set(6, value); }
            public Builder clearTransformations() { return clear(6); }
        }
    }

    public interface TransformationsOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasPixelToMeterRatio() { return has(0); }
        default float getPixelToMeterRatio() { return get(0); }
        default boolean hasPixelToMeterMatrix() { return has(1); }
        default Matrix getPixelToMeterMatrix() { return get(1, Matrix.getDefaultInstance()); }
        default boolean hasMeterToPixelMatrix() { return has(2); }
        default Matrix getMeterToPixelMatrix() { return get(2, Matrix.getDefaultInstance()); }
        default boolean hasPixelToGeoMatrix() { return has(3); }
        default Matrix getPixelToGeoMatrix() { return get(3, Matrix.getDefaultInstance()); }
        default boolean hasGeoToPixelMatrix() { return has(4); }
        default Matrix getGeoToPixelMatrix() { return get(4, Matrix.getDefaultInstance()); }
    }

    public static final class Transformations extends IndexedMessage<Transformations, Transformations.Builder> implements TransformationsOrBuilder {
        private static final Transformations defaultInstance = new Transformations();
        private Transformations() { }
        private Transformations(Builder builder) { super(builder); }
        public static Transformations getDefaultInstance() { return defaultInstance; }
        public Transformations getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.transformationsAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Transformations, Builder> implements TransformationsOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Transformations buildPartial() { onBuilt(); return new Transformations(this); }
            public Builder setPixelToMeterRatio(float value) { return set(0, value); }
            public Builder clearPixelToMeterRatio() { return clear(0); }
            public Builder setPixelToMeterMatrix(Matrix value) { return set(1, value); }
            public Builder clearPixelToMeterMatrix() { return clear(1); }
            public Builder setMeterToPixelMatrix(Matrix value) { return set(2, value); }
            public Builder clearMeterToPixelMatrix() { return clear(2); }
            public Builder setPixelToGeoMatrix(Matrix value) { return set(3, value); }
            public Builder clearPixelToGeoMatrix() { return clear(3); }
            public Builder setGeoToPixelMatrix(Matrix value) { return set(4, value); }
            public Builder clearGeoToPixelMatrix() { return clear(4); }
        }
    }

    public interface GraphicsImageOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasUrl() { return has(0); }
        default String getUrl() { return get(0); }
        default boolean hasFormat() { return has(1); }
        default String getFormat() { return get(1); }
        default boolean hasWidth() { return has(2); }
        default int getWidth() { return get(2); }
        default boolean hasHeight() { return has(3); }
        default int getHeight() { return get(3); }
    }

    public static final class GraphicsImage extends IndexedMessage<GraphicsImage, GraphicsImage.Builder> implements GraphicsImageOrBuilder {
        private static final GraphicsImage defaultInstance = new GraphicsImage();
        private GraphicsImage() { }
        private GraphicsImage(Builder builder) { super(builder); }
        public static GraphicsImage getDefaultInstance() { return defaultInstance; }
        public GraphicsImage getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.graphicsImageAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<GraphicsImage, Builder> implements GraphicsImageOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public GraphicsImage buildPartial() { onBuilt(); return new GraphicsImage(this); }
            public Builder setUrl(String value) { return set(0, value); }
            public Builder clearUrl() { return clear(0); }
            public Builder setFormat(String value) { return set(1, value); }
            public Builder clearFormat() { return clear(1); }
            public Builder setWidth(int value) { return set(2, value); }
            public Builder clearWidth() { return clear(2); }
            public Builder setHeight(int value) { return set(3, value); }
            public Builder clearHeight() { return clear(3); }
        }
    }

    public interface GraphicsMarkerOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasGeoPoint() { return has(0); }
        default GeoPosition getGeoPoint() { return get(0, GeoPosition.getDefaultInstance()); }
        default java.util.List<PixelPosition> getPixelPointList() { return list(1); }
        default PixelPosition getPixelPoint(int index) { return this.<PixelPosition>list(1).get(index); }
        default int getPixelPointCount() { return list(1).size(); }
    }

    public static final class GraphicsMarker extends IndexedMessage<GraphicsMarker, GraphicsMarker.Builder> implements GraphicsMarkerOrBuilder {
        private static final GraphicsMarker defaultInstance = new GraphicsMarker();
        private GraphicsMarker() { }
        private GraphicsMarker(Builder builder) { super(builder); }
        public static GraphicsMarker getDefaultInstance() { return defaultInstance; }
        public GraphicsMarker getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.graphicsMarkerAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<GraphicsMarker, Builder> implements GraphicsMarkerOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public GraphicsMarker buildPartial() { onBuilt(); return new GraphicsMarker(this); }
            public Builder setGeoPoint(GeoPosition value) { return set(0, value); }
            public Builder clearGeoPoint() { return clear(0); }
            public Builder setPixelPoint(int index, PixelPosition value) { return set(1, index, value); }
            public Builder addPixelPoint(PixelPosition value) { return add(1, value); }
            public Builder clearPixelPoint() { return clear(1); }
        }
    }

    public interface GeoPositionOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasLatitude() { return has(0); }
        default double getLatitude() { return get(0); }
        default boolean hasLongitude() { return has(1); }
        default double getLongitude() { return get(1); }
    }

    public static final class GeoPosition extends IndexedMessage<GeoPosition, GeoPosition.Builder> implements GeoPositionOrBuilder {
        private static final GeoPosition defaultInstance = new GeoPosition();
        private GeoPosition() { }
        private GeoPosition(Builder builder) { super(builder); }
        public static GeoPosition getDefaultInstance() { return defaultInstance; }
        public GeoPosition getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.geoPositionAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<GeoPosition, Builder> implements GeoPositionOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public GeoPosition buildPartial() { onBuilt(); return new GeoPosition(this); }
            public Builder setLatitude(double value) { return set(0, value); }
            public Builder clearLatitude() { return clear(0); }
            public Builder setLongitude(double value) { return set(1, value); }
            public Builder clearLongitude() { return clear(1); }
        }
    }

    public interface PixelPositionOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasI() { return has(0); }
        default float getI() { return get(0); }
        default boolean hasJ() { return has(1); }
        default float getJ() { return get(1); }
    }

    public static final class PixelPosition extends IndexedMessage<PixelPosition, PixelPosition.Builder> implements PixelPositionOrBuilder {
        private static final PixelPosition defaultInstance = new PixelPosition();
        private PixelPosition() { }
        private PixelPosition(Builder builder) { super(builder); }
        public static PixelPosition getDefaultInstance() { return defaultInstance; }
        public PixelPosition getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        public static Builder newBuilder(PixelPosition prototype) { return newBuilder().mergeFrom(prototype); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.pixelPositionAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<PixelPosition, Builder> implements PixelPositionOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public PixelPosition buildPartial() { onBuilt(); return new PixelPosition(this); }
            public Builder setI(float value) { return set(0, value); }
            public Builder clearI() { return clear(0); }
            public Builder setJ(float value) { return set(1, value); }
            public Builder clearJ() { return clear(1); }
        }
    }

    public interface RoutePointOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasX() { return has(0); }
        default float getX() { return get(0); }
        default boolean hasY() { return has(1); }
        default float getY() { return get(1); }
        default boolean hasZ() { return has(2); }
        default float getZ() { return get(2); }
    }

    public static final class RoutePoint extends IndexedMessage<RoutePoint, RoutePoint.Builder> implements RoutePointOrBuilder {
        private static final RoutePoint defaultInstance = new RoutePoint();
        private RoutePoint() { }
        private RoutePoint(Builder builder) { super(builder); }
        public static RoutePoint getDefaultInstance() { return defaultInstance; }
        public RoutePoint getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.routePointAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<RoutePoint, Builder> implements RoutePointOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public RoutePoint buildPartial() { onBuilt(); return new RoutePoint(this); }
            public Builder setX(float value) { return set(0, value); }
            public Builder clearX() { return clear(0); }
            public Builder setY(float value) { return set(1, value); }
            public Builder clearY() { return clear(1); }
            public Builder setZ(float value) { return set(2, value); }
            public Builder clearZ() { return clear(2); }
        }
    }

    public interface ValueOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasType() { return has(0); }
        default int getType() { return get(0); }
        default boolean hasValue() { return has(1); }
        default float getValue() { return get(1); }
    }

    public static final class Value extends IndexedMessage<Value, Value.Builder> implements ValueOrBuilder {
        private static final Value defaultInstance = new Value();
        private Value() { }
        private Value(Builder builder) { super(builder); }
        public static Value getDefaultInstance() { return defaultInstance; }
        public Value getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.valueAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Value, Builder> implements ValueOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Value buildPartial() { onBuilt(); return new Value(this); }
            public Builder setType(int value) { return set(0, value); }
            public Builder clearType() { return clear(0); }
            public Builder setValue(float value) { return set(1, value); }
            public Builder clearValue() { return clear(1); }
        }
    }

    public interface AccSampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasAccTimestamp() { return has(0); }
        default long getAccTimestamp() { return get(0); }
        default boolean hasAccX() { return has(1); }
        default float getAccX() { return get(1); }
        default boolean hasAccY() { return has(2); }
        default float getAccY() { return get(2); }
        default boolean hasAccZ() { return has(3); }
        default float getAccZ() { return get(3); }
    }

    public static final class AccSample extends IndexedMessage<AccSample, AccSample.Builder> implements AccSampleOrBuilder {
        private static final AccSample defaultInstance = new AccSample();
        private AccSample() { }
        private AccSample(Builder builder) { super(builder); }
        public static AccSample getDefaultInstance() { return defaultInstance; }
        public AccSample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.accSampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<AccSample, Builder> implements AccSampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public AccSample buildPartial() { onBuilt(); return new AccSample(this); }
            public Builder setAccTimestamp(long value) { return set(0, value); }
            public Builder clearAccTimestamp() { return clear(0); }
            public Builder setAccX(float value) { return set(1, value); }
            public Builder clearAccX() { return clear(1); }
            public Builder setAccY(float value) { return set(2, value); }
            public Builder clearAccY() { return clear(2); }
            public Builder setAccZ(float value) { return set(3, value); }
            public Builder clearAccZ() { return clear(3); }
        }
    }

    public interface GyroSampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasGyroTimestamp() { return has(0); }
        default long getGyroTimestamp() { return get(0); }
        default boolean hasGyroX() { return has(1); }
        default float getGyroX() { return get(1); }
        default boolean hasGyroY() { return has(2); }
        default float getGyroY() { return get(2); }
        default boolean hasGyroZ() { return has(3); }
        default float getGyroZ() { return get(3); }
    }

    public static final class GyroSample extends IndexedMessage<GyroSample, GyroSample.Builder> implements GyroSampleOrBuilder {
        private static final GyroSample defaultInstance = new GyroSample();
        private GyroSample() { }
        private GyroSample(Builder builder) { super(builder); }
        public static GyroSample getDefaultInstance() { return defaultInstance; }
        public GyroSample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.gyroSampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<GyroSample, Builder> implements GyroSampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public GyroSample buildPartial() { onBuilt(); return new GyroSample(this); }
            public Builder setGyroTimestamp(long value) { return set(0, value); }
            public Builder clearGyroTimestamp() { return clear(0); }
            public Builder setGyroX(float value) { return set(1, value); }
            public Builder clearGyroX() { return clear(1); }
            public Builder setGyroY(float value) { return set(2, value); }
            public Builder clearGyroY() { return clear(2); }
            public Builder setGyroZ(float value) { return set(3, value); }
            public Builder clearGyroZ() { return clear(3); }
        }
    }

    public interface MgnSampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasMgnTimestamp() { return has(0); }
        default long getMgnTimestamp() { return get(0); }
        default boolean hasMgnX() { return has(1); }
        default float getMgnX() { return get(1); }
        default boolean hasMgnY() { return has(2); }
        default float getMgnY() { return get(2); }
        default boolean hasMgnZ() { return has(3); }
        default float getMgnZ() { return get(3); }
        default boolean hasMgnAccuracy() { return has(4); }
        default int getMgnAccuracy() { return get(4); }
    }

    public static final class MgnSample extends IndexedMessage<MgnSample, MgnSample.Builder> implements MgnSampleOrBuilder {
        private static final MgnSample defaultInstance = new MgnSample();
        private MgnSample() { }
        private MgnSample(Builder builder) { super(builder); }
        public static MgnSample getDefaultInstance() { return defaultInstance; }
        public MgnSample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.mgnSampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<MgnSample, Builder> implements MgnSampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public MgnSample buildPartial() { onBuilt(); return new MgnSample(this); }
            public Builder setMgnTimestamp(long value) { return set(0, value); }
            public Builder clearMgnTimestamp() { return clear(0); }
            public Builder setMgnX(float value) { return set(1, value); }
            public Builder clearMgnX() { return clear(1); }
            public Builder setMgnY(float value) { return set(2, value); }
            public Builder clearMgnY() { return clear(2); }
            public Builder setMgnZ(float value) { return set(3, value); }
            public Builder clearMgnZ() { return clear(3); }
            public Builder setMgnAccuracy(int value) { return set(4, value); }
            public Builder clearMgnAccuracy() { return clear(4); }
        }
    }

    public interface PressureSampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasPressureTimestamp() { return has(0); }
        default long getPressureTimestamp() { return get(0); }
        default boolean hasPressure() { return has(1); }
        default float getPressure() { return get(1); }
    }

    public static final class PressureSample extends IndexedMessage<PressureSample, PressureSample.Builder> implements PressureSampleOrBuilder {
        private static final PressureSample defaultInstance = new PressureSample();
        private PressureSample() { }
        private PressureSample(Builder builder) { super(builder); }
        public static PressureSample getDefaultInstance() { return defaultInstance; }
        public PressureSample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.pressureSampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<PressureSample, Builder> implements PressureSampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public PressureSample buildPartial() { onBuilt(); return new PressureSample(this); }
            public Builder setPressureTimestamp(long value) { return set(0, value); }
            public Builder clearPressureTimestamp() { return clear(0); }
            public Builder setPressure(float value) { return set(1, value); }
            public Builder clearPressure() { return clear(1); }
        }
    }

    public interface ProximitySampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasProximityTimestamp() { return has(0); }
        default long getProximityTimestamp() { return get(0); }
        default boolean hasProximity() { return has(1); }
        default float getProximity() { return get(1); }
    }

    public static final class ProximitySample extends IndexedMessage<ProximitySample, ProximitySample.Builder> implements ProximitySampleOrBuilder {
        private static final ProximitySample defaultInstance = new ProximitySample();
        private ProximitySample() { }
        private ProximitySample(Builder builder) { super(builder); }
        public static ProximitySample getDefaultInstance() { return defaultInstance; }
        public ProximitySample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.proximitySampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<ProximitySample, Builder> implements ProximitySampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public ProximitySample buildPartial() { onBuilt(); return new ProximitySample(this); }
            public Builder setProximityTimestamp(long value) { return set(0, value); }
            public Builder clearProximityTimestamp() { return clear(0); }
            public Builder setProximity(float value) { return set(1, value); }
            public Builder clearProximity() { return clear(1); }
        }
    }

    public interface LightSampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasLightTimestamp() { return has(0); }
        default long getLightTimestamp() { return get(0); }
        default boolean hasLight() { return has(1); }
        default float getLight() { return get(1); }
    }

    public static final class LightSample extends IndexedMessage<LightSample, LightSample.Builder> implements LightSampleOrBuilder {
        private static final LightSample defaultInstance = new LightSample();
        private LightSample() { }
        private LightSample(Builder builder) { super(builder); }
        public static LightSample getDefaultInstance() { return defaultInstance; }
        public LightSample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.lightSampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<LightSample, Builder> implements LightSampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public LightSample buildPartial() { onBuilt(); return new LightSample(this); }
            public Builder setLightTimestamp(long value) { return set(0, value); }
            public Builder clearLightTimestamp() { return clear(0); }
            public Builder setLight(float value) { return set(1, value); }
            public Builder clearLight() { return clear(1); }
        }
    }

    public interface TemperatureSampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasTemperatureTimestamp() { return has(0); }
        default long getTemperatureTimestamp() { return get(0); }
        default boolean hasTemperature() { return has(1); }
        default float getTemperature() { return get(1); }
    }

    public static final class TemperatureSample extends IndexedMessage<TemperatureSample, TemperatureSample.Builder> implements TemperatureSampleOrBuilder {
        private static final TemperatureSample defaultInstance = new TemperatureSample();
        private TemperatureSample() { }
        private TemperatureSample(Builder builder) { super(builder); }
        public static TemperatureSample getDefaultInstance() { return defaultInstance; }
        public TemperatureSample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.temperatureSampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<TemperatureSample, Builder> implements TemperatureSampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public TemperatureSample buildPartial() { onBuilt(); return new TemperatureSample(this); }
            public Builder setTemperatureTimestamp(long value) { return set(0, value); }
            public Builder clearTemperatureTimestamp() { return clear(0); }
            public Builder setTemperature(float value) { return set(1, value); }
            public Builder clearTemperature() { return clear(1); }
        }
    }

    public interface GPSSampleOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasGpsTimestamp() { return has(0); }
        default long getGpsTimestamp() { return get(0); }
        default boolean hasLat() { return has(1); }
        default double getLat() { return get(1); }
        default boolean hasLon() { return has(2); }
        default double getLon() { return get(2); }
        default boolean hasAlt() { return has(3); }
        default double getAlt() { return get(3); }
    }

    public static final class GPSSample extends IndexedMessage<GPSSample, GPSSample.Builder> implements GPSSampleOrBuilder {
        private static final GPSSample defaultInstance = new GPSSample();
        private GPSSample() { }
        private GPSSample(Builder builder) { super(builder); }
        public static GPSSample getDefaultInstance() { return defaultInstance; }
        public GPSSample getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.GPSSampleAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<GPSSample, Builder> implements GPSSampleOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public GPSSample buildPartial() { onBuilt(); return new GPSSample(this); }
            public Builder setGpsTimestamp(long value) { return set(0, value); }
            public Builder clearGpsTimestamp() { return clear(0); }
            public Builder setLat(double value) { return set(1, value); }
            public Builder clearLat() { return clear(1); }
            public Builder setLon(double value) { return set(2, value); }
            public Builder clearLon() { return clear(2); }
            public Builder setAlt(double value) { return set(3, value); }
            public Builder clearAlt() { return clear(3); }
        }
    }

    public interface WifiAPOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasId() { return has(0); }
        default String getId() { return get(0); }
        default boolean hasBssid() { return has(1); }
        default long getBssid() { return get(1); }
        default boolean hasSsid() { return has(2); }
        default String getSsid() { return get(2); }
    }

    public static final class WifiAP extends IndexedMessage<WifiAP, WifiAP.Builder> implements WifiAPOrBuilder {
        private static final WifiAP defaultInstance = new WifiAP();
        private WifiAP() { }
        private WifiAP(Builder builder) { super(builder); }
        public static WifiAP getDefaultInstance() { return defaultInstance; }
        public WifiAP getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.wifiApAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<WifiAP, Builder> implements WifiAPOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public WifiAP buildPartial() { onBuilt(); return new WifiAP(this); }
            public Builder setId(String value) { return set(0, value); }
            public Builder clearId() { return clear(0); }
            public Builder setBssid(long value) { return set(1, value); }
            public Builder clearBssid() { return clear(1); }
            public Builder setSsid(String value) { return set(2, value); }
            public Builder clearSsid() { return clear(2); }
        }
    }

    public interface WifiScanOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasTimestamp() { return has(0); }
        default long getTimestamp() { return get(0); }
        default java.util.List<WifiScanEntry> getScanList() { return list(1); }
        default WifiScanEntry getScan(int index) { return this.<WifiScanEntry>list(1).get(index); }
        default int getScanCount() { return list(1).size(); }
    }

    public static final class WifiScan extends IndexedMessage<WifiScan, WifiScan.Builder> implements WifiScanOrBuilder {
        private static final WifiScan defaultInstance = new WifiScan();
        private WifiScan() { }
        private WifiScan(Builder builder) { super(builder); }
        public static WifiScan getDefaultInstance() { return defaultInstance; }
        public WifiScan getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.wifiScanAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<WifiScan, Builder> implements WifiScanOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public WifiScan buildPartial() { onBuilt(); return new WifiScan(this); }
            public Builder setTimestamp(long value) { return set(0, value); }
            public Builder clearTimestamp() { return clear(0); }
            public Builder setScan(int index, WifiScanEntry value) { return set(1, index, value); }
            public Builder addScan(WifiScanEntry value) { return add(1, value); }
            public Builder clearScan() { return clear(1); }
        }
    }

    public interface WifiScanEntryOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasSignalStrength() { return has(0); }
        default float getSignalStrength() { return get(0); }
        default boolean hasAccessPointNum() { return has(1); }
        default int getAccessPointNum() { return get(1); }
        default boolean hasAccessPointId() { return has(2); }
        default String getAccessPointId() { return get(2); }
    }

    public static final class WifiScanEntry extends IndexedMessage<WifiScanEntry, WifiScanEntry.Builder> implements WifiScanEntryOrBuilder {
        private static final WifiScanEntry defaultInstance = new WifiScanEntry();
        private WifiScanEntry() { }
        private WifiScanEntry(Builder builder) { super(builder); }
        public static WifiScanEntry getDefaultInstance() { return defaultInstance; }
        public WifiScanEntry getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.wifiScanEntryAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<WifiScanEntry, Builder> implements WifiScanEntryOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public WifiScanEntry buildPartial() { onBuilt(); return new WifiScanEntry(this); }
            public Builder setSignalStrength(float value) { return set(0, value); }
            public Builder clearSignalStrength() { return clear(0); }
            public Builder setAccessPointNum(int value) { return set(1, value); }
            public Builder clearAccessPointNum() { return clear(1); }
            public Builder setAccessPointId(String value) { return set(2, value); }
            public Builder clearAccessPointId() { return clear(2); }
        }
    }

    public interface WifiMeasurementOrBuilder extends IndexedMessageOrBuilder {
        default java.util.List<WifiScan> getWifiScanList() { return list(0); }
        default WifiScan getWifiScan(int index) { return this.<WifiScan>list(0).get(index); }
        default int getWifiScanCount() { return list(0).size(); }
        default java.util.List<WifiAP> getApList() { return list(1); }
        default WifiAP getAp(int index) { return this.<WifiAP>list(1).get(index); }
        default int getApCount() { return list(1).size(); }
    }

    public static final class WifiMeasurement extends IndexedMessage<WifiMeasurement, WifiMeasurement.Builder> implements WifiMeasurementOrBuilder {
        private static final WifiMeasurement defaultInstance = new WifiMeasurement();
        private WifiMeasurement() { }
        private WifiMeasurement(Builder builder) { super(builder); }
        public static WifiMeasurement getDefaultInstance() { return defaultInstance; }
        public WifiMeasurement getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.wifiMeasurementAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<WifiMeasurement, Builder> implements WifiMeasurementOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public WifiMeasurement buildPartial() { onBuilt(); return new WifiMeasurement(this); }
            public Builder setWifiScan(int index, WifiScan value) { return set(0, index, value); }
            public Builder addWifiScan(WifiScan value) { return add(0, value); }
            public Builder clearWifiScan() { return clear(0); }
            public Builder setAp(int index, WifiAP value) { return set(1, index, value); }
            public Builder addAp(WifiAP value) { return add(1, value); }
            public Builder clearAp() { return clear(1); }
        }
    }

    public interface MeasurementOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasTimeStart() { return has(0); }
        default long getTimeStart() { return get(0); }
        default boolean hasTimeEnd() { return has(1); }
        default long getTimeEnd() { return get(1); }
        default java.util.List<AccSample> getAccSamplesList() { return list(2); }
        default AccSample getAccSamples(int index) { return this.<AccSample>list(2).get(index); }
        default int getAccSamplesCount() { return list(2).size(); }
        default java.util.List<GyroSample> getGyroSamplesList() { return list(3); }
        default GyroSample getGyroSamples(int index) { return this.<GyroSample>list(3).get(index); }
        default int getGyroSamplesCount() { return list(3).size(); }
        default java.util.List<MgnSample> getMgnSamplesList() { return list(4); }
        default MgnSample getMgnSamples(int index) { return this.<MgnSample>list(4).get(index); }
        default int getMgnSamplesCount() { return list(4).size(); }
        default java.util.List<PressureSample> getPressureSamplesList() { return list(5); }
        default PressureSample getPressureSamples(int index) { return this.<PressureSample>list(5).get(index); }
        default int getPressureSamplesCount() { return list(5).size(); }
        default java.util.List<ProximitySample> getProximitySamplesList() { return list(6); }
        default ProximitySample getProximitySamples(int index) { return this.<ProximitySample>list(6).get(index); }
        default int getProximitySamplesCount() { return list(6).size(); }
        default java.util.List<LightSample> getLightSamplesList() { return list(7); }
        default LightSample getLightSamples(int index) { return this.<LightSample>list(7).get(index); }
        default int getLightSamplesCount() { return list(7).size(); }
        default java.util.List<TemperatureSample> getTemperatureSamplesList() { return list(8); }
        default TemperatureSample getTemperatureSamples(int index) { return this.<TemperatureSample>list(8).get(index); }
        default int getTemperatureSamplesCount() { return list(8).size(); }
        default java.util.List<GPSSample> getGpsSamplesList() { return list(9); }
        default GPSSample getGpsSamples(int index) { return this.<GPSSample>list(9).get(index); }
        default int getGpsSamplesCount() { return list(9).size(); }
        default boolean hasWifiMeasurement() { return has(10); }
        default WifiMeasurement getWifiMeasurement() { return get(10, WifiMeasurement.getDefaultInstance()); }
    }

    public static final class Measurement extends IndexedMessage<Measurement, Measurement.Builder> implements MeasurementOrBuilder {
        private static final Measurement defaultInstance = new Measurement();
        private Measurement() { }
        private Measurement(Builder builder) { super(builder); }
        public static Measurement getDefaultInstance() { return defaultInstance; }
        public Measurement getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.measurementAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Measurement, Builder> implements MeasurementOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Measurement buildPartial() { onBuilt(); return new Measurement(this); }
            public Builder setTimeStart(long value) { return set(0, value); }
            public Builder clearTimeStart() { return clear(0); }
            public Builder setTimeEnd(long value) { return set(1, value); }
            public Builder clearTimeEnd() { return clear(1); }
            public Builder setAccSamples(int index, AccSample value) { return set(2, index, value); }
            public Builder addAccSamples(AccSample value) { return add(2, value); }
            public Builder clearAccSamples() { return clear(2); }
            public Builder setGyroSamples(int index, GyroSample value) { return set(3, index, value); }
            public Builder addGyroSamples(GyroSample value) { return add(3, value); }
            public Builder clearGyroSamples() { return clear(3); }
            public Builder setMgnSamples(int index, MgnSample value) { return set(4, index, value); }
            public Builder addMgnSamples(MgnSample value) { return add(4, value); }
            public Builder clearMgnSamples() { return clear(4); }
            public Builder setPressureSamples(int index, PressureSample value) { return set(5, index, value); }
            public Builder addPressureSamples(PressureSample value) { return add(5, value); }
            public Builder clearPressureSamples() { return clear(5); }
            public Builder setProximitySamples(int index, ProximitySample value) { return set(6, index, value); }
            public Builder addProximitySamples(ProximitySample value) { return add(6, value); }
            public Builder clearProximitySamples() { return clear(6); }
            public Builder setLightSamples(int index, LightSample value) { return set(7, index, value); }
            public Builder addLightSamples(LightSample value) { return add(7, value); }
            public Builder clearLightSamples() { return clear(7); }
            public Builder setTemperatureSamples(int index, TemperatureSample value) { return set(8, index, value); }
            public Builder addTemperatureSamples(TemperatureSample value) { return add(8, value); }
            public Builder clearTemperatureSamples() { return clear(8); }
            public Builder setGpsSamples(int index, GPSSample value) { return set(9, index, value); }
            public Builder addGpsSamples(GPSSample value) { return add(9, value); }
            public Builder clearGpsSamples() { return clear(9); }
            public Builder setWifiMeasurement(WifiMeasurement value) { return set(10, value); }
            public Builder clearWifiMeasurement() { return clear(10); }
        }
    }

    public interface EncodedThreeValuedSignalOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasFirstTs() { return has(0); }
        default long getFirstTs() { return get(0); }
        default java.util.List<Integer> getTsList() { return list(1); }
        default int getTs(int index) { return this.<Integer>list(1).get(index); }
        default int getTsCount() { return list(1).size(); }
        default boolean hasFirstX() { return has(2); }
        default float getFirstX() { return get(2); }
        default boolean hasFirstY() { return has(3); }
        default float getFirstY() { return get(3); }
        default boolean hasFirstZ() { return has(4); }
        default float getFirstZ() { return get(4); }
        default java.util.List<Integer> getXList() { return list(5); }
        default int getX(int index) { return this.<Integer>list(5).get(index); }
        default int getXCount() { return list(5).size(); }
        default java.util.List<Integer> getYList() { return list(6); }
        default int getY(int index) { return this.<Integer>list(6).get(index); }
        default int getYCount() { return list(6).size(); }
        default java.util.List<Integer> getZList() { return list(7); }
        default int getZ(int index) { return this.<Integer>list(7).get(index); }
        default int getZCount() { return list(7).size(); }
    }

    public static final class EncodedThreeValuedSignal extends IndexedMessage<EncodedThreeValuedSignal, EncodedThreeValuedSignal.Builder> implements EncodedThreeValuedSignalOrBuilder {
        private static final EncodedThreeValuedSignal defaultInstance = new EncodedThreeValuedSignal();
        private EncodedThreeValuedSignal() { }
        private EncodedThreeValuedSignal(Builder builder) { super(builder); }
        public static EncodedThreeValuedSignal getDefaultInstance() { return defaultInstance; }
        public EncodedThreeValuedSignal getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.encodedThreeValuedSignalAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<EncodedThreeValuedSignal, Builder> implements EncodedThreeValuedSignalOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public EncodedThreeValuedSignal buildPartial() { onBuilt(); return new EncodedThreeValuedSignal(this); }
            public Builder setFirstTs(long value) { return set(0, value); }
            public Builder clearFirstTs() { return clear(0); }
            public Builder setTs(int index, int value) { return set(1, index, value); }
            public Builder addTs(int value) { return add(1, value); }
            public Builder clearTs() { return clear(1); }
            public Builder setFirstX(float value) { return set(2, value); }
            public Builder clearFirstX() { return clear(2); }
            public Builder setFirstY(float value) { return set(3, value); }
            public Builder clearFirstY() { return clear(3); }
            public Builder setFirstZ(float value) { return set(4, value); }
            public Builder clearFirstZ() { return clear(4); }
            public Builder setX(int index, int value) { return set(5, index, value); }
            public Builder addX(int value) { return add(5, value); }
            public Builder clearX() { return clear(5); }
            public Builder setY(int index, int value) { return set(6, index, value); }
            public Builder addY(int value) { return add(6, value); }
            public Builder clearY() { return clear(6); }
            public Builder setZ(int index, int value) { return set(7, index, value); }
            public Builder addZ(int value) { return add(7, value); }
            public Builder clearZ() { return clear(7); }
        }
    }

    public interface EncodedOneValuedSignalOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasFirstTs() { return has(0); }
        default long getFirstTs() { return get(0); }
        default java.util.List<Integer> getTsList() { return list(1); }
        default int getTs(int index) { return this.<Integer>list(1).get(index); }
        default int getTsCount() { return list(1).size(); }
        default boolean hasFirstVal() { return has(2); }
        default float getFirstVal() { return get(2); }
        default java.util.List<Integer> getValsList() { return list(3); }
        default int getVals(int index) { return this.<Integer>list(3).get(index); }
        default int getValsCount() { return list(3).size(); }
    }

    public static final class EncodedOneValuedSignal extends IndexedMessage<EncodedOneValuedSignal, EncodedOneValuedSignal.Builder> implements EncodedOneValuedSignalOrBuilder {
        private static final EncodedOneValuedSignal defaultInstance = new EncodedOneValuedSignal();
        private EncodedOneValuedSignal() { }
        private EncodedOneValuedSignal(Builder builder) { super(builder); }
        public static EncodedOneValuedSignal getDefaultInstance() { return defaultInstance; }
        public EncodedOneValuedSignal getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.encodedOneValuedSignalAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<EncodedOneValuedSignal, Builder> implements EncodedOneValuedSignalOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public EncodedOneValuedSignal buildPartial() { onBuilt(); return new EncodedOneValuedSignal(this); }
            public Builder setFirstTs(long value) { return set(0, value); }
            public Builder clearFirstTs() { return clear(0); }
            public Builder setTs(int index, int value) { return set(1, index, value); }
            public Builder addTs(int value) { return add(1, value); }
            public Builder clearTs() { return clear(1); }
            public Builder setFirstVal(float value) { return set(2, value); }
            public Builder clearFirstVal() { return clear(2); }
            public Builder setVals(int index, int value) { return set(3, index, value); }
            public Builder addVals(int value) { return add(3, value); }
            public Builder clearVals() { return clear(3); }
        }
    }

    public interface OnlineMeasurementOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasTimeStart() { return has(0); }
        default long getTimeStart() { return get(0); }
        default boolean hasTimeEnd() { return has(1); }
        default long getTimeEnd() { return get(1); }
        default boolean hasAcc() { return has(2); }
        default EncodedThreeValuedSignal getAcc() { return get(2, EncodedThreeValuedSignal.getDefaultInstance()); }
        default boolean hasGyro() { return has(3); }
        default EncodedThreeValuedSignal getGyro() { return get(3, EncodedThreeValuedSignal.getDefaultInstance()); }
        default boolean hasMgn() { return has(4); }
        default EncodedThreeValuedSignal getMgn() { return get(4, EncodedThreeValuedSignal.getDefaultInstance()); }
        default boolean hasPressure() { return has(5); }
        default EncodedOneValuedSignal getPressure() { return get(5, EncodedOneValuedSignal.getDefaultInstance()); }
        default boolean hasProximity() { return has(6); }
        default EncodedOneValuedSignal getProximity() { return get(6, EncodedOneValuedSignal.getDefaultInstance()); }
        default boolean hasLight() { return has(7); }
        default EncodedOneValuedSignal getLight() { return get(7, EncodedOneValuedSignal.getDefaultInstance()); }
        default boolean hasTemperature() { return has(8); }
        default EncodedOneValuedSignal getTemperature() { return get(8, EncodedOneValuedSignal.getDefaultInstance()); }
        default java.util.List<GPSSample> getGpsSamplesList() { return list(9); }
        default GPSSample getGpsSamples(int index) { return this.<GPSSample>list(9).get(index); }
        default int getGpsSamplesCount() { return list(9).size(); }
        default boolean hasWifiMeasurement() { return has(10); }
        default WifiMeasurement getWifiMeasurement() { return get(10, WifiMeasurement.getDefaultInstance()); }
    }

    public static final class OnlineMeasurement extends IndexedMessage<OnlineMeasurement, OnlineMeasurement.Builder> implements OnlineMeasurementOrBuilder {
        private static final OnlineMeasurement defaultInstance = new OnlineMeasurement();
        private OnlineMeasurement() { }
        private OnlineMeasurement(Builder builder) { super(builder); }
        public static OnlineMeasurement getDefaultInstance() { return defaultInstance; }
        public OnlineMeasurement getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.onlineMeasurementAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<OnlineMeasurement, Builder> implements OnlineMeasurementOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public OnlineMeasurement buildPartial() { onBuilt(); return new OnlineMeasurement(this); }
            public Builder setTimeStart(long value) { return set(0, value); }
            public Builder clearTimeStart() { return clear(0); }
            public Builder setTimeEnd(long value) { return set(1, value); }
            public Builder clearTimeEnd() { return clear(1); }
            public Builder setAcc(EncodedThreeValuedSignal value) { return set(2, value); }
            public Builder clearAcc() { return clear(2); }
            public Builder setGyro(EncodedThreeValuedSignal value) { return set(3, value); }
            public Builder clearGyro() { return clear(3); }
            public Builder setMgn(EncodedThreeValuedSignal value) { return set(4, value); }
            public Builder clearMgn() { return clear(4); }
            public Builder setPressure(EncodedOneValuedSignal value) { return set(5, value); }
            public Builder clearPressure() { return clear(5); }
            public Builder setProximity(EncodedOneValuedSignal value) { return set(6, value); }
            public Builder clearProximity() { return clear(6); }
            public Builder setLight(EncodedOneValuedSignal value) { return set(7, value); }
            public Builder clearLight() { return clear(7); }
            public Builder setTemperature(EncodedOneValuedSignal value) { return set(8, value); }
            public Builder clearTemperature() { return clear(8); }
            public Builder setGpsSamples(int index, GPSSample value) { return set(9, index, value); }
            public Builder addGpsSamples(GPSSample value) { return add(9, value); }
            public Builder clearGpsSamples() { return clear(9); }
            public Builder setWifiMeasurement(WifiMeasurement value) { return set(10, value); }
            public Builder clearWifiMeasurement() { return clear(10); }
        }
    }

    public interface MatrixOrBuilder extends IndexedMessageOrBuilder {
        default boolean hasCols() { return has(0); }
        default int getCols() { return get(0); }
        default boolean hasRows() { return has(1); }
        default int getRows() { return get(1); }
        default java.util.List<Double> getValueList() { return list(2); }
        default double getValue(int index) { return this.<Double>list(2).get(index); }
        default int getValueCount() { return list(2).size(); }
    }

    public static final class Matrix extends IndexedMessage<Matrix, Matrix.Builder> implements MatrixOrBuilder {
        private static final Matrix defaultInstance = new Matrix();
        private Matrix() { }
        private Matrix(Builder builder) { super(builder); }
        public static Matrix getDefaultInstance() { return defaultInstance; }
        public Matrix getDefaultInstanceForType() { return defaultInstance; }
        public static Builder newBuilder() { return new Builder(null); }
        protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
        protected FieldAccessorTable internalGetFieldAccessorTable() { return cmn.matrixAccessorTable; }

        public static final class Builder extends IndexedMessage.Builder<Matrix, Builder> implements MatrixOrBuilder {
            private Builder(BuilderParent parent) { super(parent, defaultInstance); }
            public Matrix buildPartial() { onBuilt(); return new Matrix(this); }
            public Builder setCols(int value) { return set(0, value); }
            public Builder clearCols() { return clear(0); }
            public Builder setRows(int value) { return set(1, value); }
            public Builder clearRows() { return clear(1); }
            public Builder setValue(int index, double value) { return set(2, index, value); }
            public Builder addValue(double value) { return add(2, value); }
            public Builder clearValue() { return clear(2); }
        }
    }
}
