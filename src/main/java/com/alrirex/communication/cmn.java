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

    public static Descriptors.Descriptor setPressureSampleDescriptor(Descriptors.Descriptor pressureSamplDescriptor1){
        pressureSampleDescriptor = pressureSamplDescriptor1;
        return pressureSampleDescriptor;
    }
    public static Descriptors.Descriptor getProximitySampleDescriptor(){
        return proximitySampleDescriptor;
    }

    public static Descriptors.Descriptor setProximitySampleDescriptor(Descriptors.Descriptor proximitySampleDescriptor1){
        proximitySampleDescriptor = proximitySampleDescriptor1;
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

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor1) {
        fileDescriptor = fileDescriptor1;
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

    public static GeneratedMessage.FieldAccessorTable setPressureSampleAccessorTable(GeneratedMessage.FieldAccessorTable pressureSampleAccessorTable1){
        pressureSampleAccessorTable = pressureSampleAccessorTable1;
        return pressureSampleAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setProximitySampleAccessorTable(GeneratedMessage.FieldAccessorTable proximitySampleAccessorTable1){
        proximitySampleAccessorTable = proximitySampleAccessorTable1;
        return proximitySampleAccessorTable;

    }

    public static Descriptors.Descriptor getLightSampleDescriptor(){
        return lightSampleDescriptor;
    }

    public static Descriptors.Descriptor setLightSampleDescriptor(Descriptors.Descriptor lightSampleDescriptor1){
        lightSampleDescriptor = lightSampleDescriptor1;
        return lightSampleDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setLightSampleAccessorTable(GeneratedMessage.FieldAccessorTable lightSampleAccessorTable1){
        lightSampleAccessorTable = lightSampleAccessorTable1;
        return lightSampleAccessorTable;
    }

    public static Descriptors.Descriptor getTemperatureSampleDescriptor(){
        return temperatureSampleDescriptor;
    }

    public static Descriptors.Descriptor setTemperatureSampleDescriptor(Descriptors.Descriptor temperatureSampleDescriptor1){
        temperatureSampleDescriptor = temperatureSampleDescriptor1;
        return temperatureSampleDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setTemperatureSampleAccessorTable(GeneratedMessage.FieldAccessorTable temperatureSampleAccessorTable1){
        temperatureSampleAccessorTable = temperatureSampleAccessorTable1;
        return temperatureSampleAccessorTable;
    }

    public static Descriptors.Descriptor getGPSSampleDescriptor(){
        return GPSSampleDescriptor;
    }

    public static Descriptors.Descriptor setGPSSampleDescriptor(Descriptors.Descriptor GPSSampleDescriptor1){
        GPSSampleDescriptor = GPSSampleDescriptor1;
        return GPSSampleDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setGPSSampleAccessorTable(GeneratedMessage.FieldAccessorTable GPSSampleAccessorTable1){
        GPSSampleAccessorTable = GPSSampleAccessorTable1;
        return GPSSampleAccessorTable;
    }

    public static Descriptors.Descriptor getWifiApDescriptor(){
        return wifiApDescriptor;
    }

    public static Descriptors.Descriptor setWifiApDescriptor(Descriptors.Descriptor wifiApDescriptor1){
        wifiApDescriptor = wifiApDescriptor1;
        return wifiApDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiApAccessorTable(GeneratedMessage.FieldAccessorTable wifiAccessorTable1){
        wifiApAccessorTable = wifiAccessorTable1;
        return wifiApAccessorTable;
    }

    public static Descriptors.Descriptor getWifiScanDescriptor(){
        return wifiScanDescriptor;
    }

    public static Descriptors.Descriptor setWifiScanDescriptor(Descriptors.Descriptor wifiScanDescriptor1){
        wifiScanDescriptor = wifiScanDescriptor1;
        return wifiScanDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiScanAccessorTable(GeneratedMessage.FieldAccessorTable wifiScanAccessorTable1){
        wifiScanAccessorTable = wifiScanAccessorTable1;
        return wifiScanAccessorTable;
    }

    public static Descriptors.Descriptor getWifiScanEntryDescriptor(){
        return wifiScanEntryDescriptor;
    }

    public static Descriptors.Descriptor setWifiScanEntryDescriptor(Descriptors.Descriptor wifiScanEntryDescriptor1){
        wifiScanEntryDescriptor = wifiScanEntryDescriptor1;
        return wifiScanEntryDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiScanEntryAccessorTable(GeneratedMessage.FieldAccessorTable wifiScanEntryAccessorTable1){
        wifiScanEntryAccessorTable = wifiScanEntryAccessorTable1;
        return wifiScanEntryAccessorTable;
    }

    public static Descriptors.Descriptor getWifiMeasurementDescriptor(){
        return wifiMeasurementDescriptor;
    }

    public static Descriptors.Descriptor setWifiMeasurementDescriptor(Descriptors.Descriptor wifiMeasurementDescriptor1){
        wifiMeasurementDescriptor = wifiMeasurementDescriptor1;
        return wifiMeasurementDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setWifiMeasurementAccessorTable(GeneratedMessage.FieldAccessorTable wifiMeasurementAccessorTable1){
        wifiMeasurementAccessorTable = wifiMeasurementAccessorTable1;
        return wifiMeasurementAccessorTable;
    }

    public static Descriptors.Descriptor getMeasurementDescriptor(){
        return measurementDescriptor;
    }

    public static Descriptors.Descriptor setMeasurementDescriptor(Descriptors.Descriptor measurementDescriptor1){
        measurementDescriptor = measurementDescriptor1;
        return measurementDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setMeasurementAccessorTable(GeneratedMessage.FieldAccessorTable measurementAccessorTable1){
        measurementAccessorTable = measurementAccessorTable1;
        return measurementAccessorTable;
    }

    public static Descriptors.Descriptor getEncodedThreeValuedSignalDescriptor(){
        return encodedThreeValuedSignalDescriptor;
    }

    public static Descriptors.Descriptor setEncodedThreeValuedSignalDescriptor(Descriptors.Descriptor encodedThreeValuedSignalDescriptor1){
        encodedThreeValuedSignalDescriptor = encodedThreeValuedSignalDescriptor1;
        return encodedThreeValuedSignalDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setEncodedThreeValuedSignalAccessorTable(GeneratedMessage.FieldAccessorTable encodedThreeValuedSignalAccessorTable1){
        encodedThreeValuedSignalAccessorTable = encodedThreeValuedSignalAccessorTable1;
        return encodedThreeValuedSignalAccessorTable;
    }

    public static Descriptors.Descriptor getEncodedOneValuedSignalDescriptor(){
        return encodedOneValuedSignalDescriptor;
    }

    public static Descriptors.Descriptor setEncodedOneValuedSignalDescriptor(Descriptors.Descriptor encodedOneValuedSignalDescriptor1){
        encodedOneValuedSignalDescriptor = encodedOneValuedSignalDescriptor1;
        return encodedOneValuedSignalDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setEncodedOneValuedSignalAccessorTable(GeneratedMessage.FieldAccessorTable encodedOneValuedSignalAccessorTable1){
        encodedOneValuedSignalAccessorTable = encodedOneValuedSignalAccessorTable1;
        return encodedOneValuedSignalAccessorTable;
    }

    public static Descriptors.Descriptor getOnlineMeasurementDescriptor(){
        return onlineMeasurementDescriptor;
    }

    public static Descriptors.Descriptor setOnlineMeasurementDescriptor(Descriptors.Descriptor onlineMeasurementDescriptor1){
        onlineMeasurementDescriptor = onlineMeasurementDescriptor1;
        return onlineMeasurementDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setOnlineMeasurementAccessorTable(GeneratedMessage.FieldAccessorTable onlineMeasurementAccessorTable1){
        onlineMeasurementAccessorTable = onlineMeasurementAccessorTable1;
        return onlineMeasurementAccessorTable;
    }

    public static Descriptors.Descriptor getMatrixDescriptor(){
        return matrixDescriptor;
    }

    public static Descriptors.Descriptor setMatrixDescriptor(Descriptors.Descriptor matrixDescriptor1){
        matrixDescriptor = matrixDescriptor1;
        return matrixDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setMatrixAccessorTable(GeneratedMessage.FieldAccessorTable matrixAccessorTable1){
        matrixAccessorTable = matrixAccessorTable1;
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
}
