/*
 * Wraps one KML Placemark as a polygon on a GoogleMap. The constructor indexes the placemark's
 * SimpleData by name and parses its outer ring into LatLng points. The map Polygon is built only
 * when setVisible(true) first runs. setVisible and dispose must run on the UI thread, and because
 * dispose removes the polygon, a later setVisible(true) builds it again.
 */
package jp.co.alsarel.atmosphere2015.map.kml;

import com.alvavia.android.util.AndroidUtil;
import com.alvavia.util.StringUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * KML的なレイヤー情報を扱う
 */
public class KmlLayerBlock {
    final GoogleMap googleMap;

    final KmlLayerModel kml;

    final KmlLayerModel.DocumentModel.FolderModel.PlacemarkModel placemark;

    Polygon polygon;

    /**
     * Keyed by SimpleData name; a repeated name keeps the last entry.
     */
    Map<String, KmlLayerModel.DocumentModel.FolderModel.PlacemarkModel.ExtendedDataModel.SchemaDataModel.SimpleDataModel> dataMap = new HashMap<>();

    List<LatLng> coordinates = new ArrayList<>();

    public KmlLayerBlock(KmlLayerModel kml, KmlLayerModel.DocumentModel.FolderModel.PlacemarkModel placemark, GoogleMap googleMap) {
        this.kml = kml;
        this.placemark = placemark;
        this.googleMap = googleMap;

        for (KmlLayerModel.DocumentModel.FolderModel.PlacemarkModel.ExtendedDataModel.SchemaDataModel.SimpleDataModel data : placemark.ExtendedData.SchemaData.SimpleData) {
            dataMap.put(data.name, data);
        }

        // 座標情報をパース
        {
            // Points are separated by single spaces, each written as
            // "longitude,latitude[,altitude]". An empty token from extra or leading spaces makes
            // parseDouble throw out of the constructor.
            String[] points = placemark.Polygon.outerBoundaryIs.LinearRing.coordinates.split(" ");
            for (String point : points) {
                String parts[] = point.split(",");
                double x = Double.parseDouble(parts[0]);
                double y = Double.parseDouble(parts[1]);
                // KML puts longitude first, so "139.7,35.6,0" becomes LatLng(35.6, 139.7); any
                // altitude part is ignored.
                coordinates.add(new LatLng(y, x));
            }
        }
    }

    /**
     * Google MapのPolygonオブジェクトを生成する
     */
    private void generatePolygon() {
        PolygonOptions opt = new PolygonOptions();

        opt.addAll(coordinates);

        // 軽い変換処理を行う
        int strokeColor = StringUtil.parseWebColorARGB2ARGB(placemark.Style.LineStyle.color);
        int fillColor = StringUtil.parseWebColorARGB2ARGB(placemark.Style.PolyStyle.fill);

        // 塗りつぶし色が設定されていない場合、ストローク色の反転を用いる
        if (fillColor == 0) {
            // Inverts the stroke's RGB under a fixed alpha of 0x2f. For opaque blue 0xFF0000FF,
            // the complement masked to RGB is 0x00FFFF00, so the fill becomes 0x2FFFFF00, a faint
            // yellow.
            fillColor = (0x2f000000) | ((~strokeColor) & 0x00ffffff);
        }

        opt.fillColor(fillColor);
        opt.strokeColor(strokeColor);
        opt.strokeWidth(4);

        // PolygonOptions are visible by default, so setVisible(true) needs no extra call after
        // generating.
        this.polygon = googleMap.addPolygon(opt);
    }

    /**
     * ID情報を取得する
     */
    public String getId() {
        KmlLayerModel.DocumentModel.FolderModel.PlacemarkModel.ExtendedDataModel.SchemaDataModel.SimpleDataModel id = dataMap.get("ID");
        if (id != null) {
            return id.value;
        } else {
            // Without an "ID" SimpleData entry, Object.toString is used, which includes the
            // identity hash code, so such blocks usually still get distinct keys in
            // KmlLayerController.
            return toString();
        }
    }

    /**
     * 可視性を変更する
     * <p/>
     * Polygonが未生成の場合は生成する。
     */
    public void setVisible(boolean set) {
        AndroidUtil.assertUIThread();
        // Hiding before the polygon exists does nothing and creates nothing.
        if (!set) {
            if (polygon != null) {
                polygon.setVisible(false);
            }
        } else {
            if (polygon != null) {
                polygon.setVisible(true);
            } else {
                generatePolygon();
            }
        }
    }

    /**
     * Polygonを破棄する
     */
    public void dispose() {
        AndroidUtil.assertUIThread();
        if (polygon != null) {
            polygon.remove();
            polygon = null;
        }
    }
}
