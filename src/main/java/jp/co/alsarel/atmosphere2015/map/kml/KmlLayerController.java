/*
 * Builds and shows every Placemark of a parsed KML model as KmlLayerBlock polygons on one
 * GoogleMap. createFromRaw parses a raw resource into a controller. initialize then creates one
 * block per Placemark, keyed by its ID, and setVisible and dispose forward to all blocks.
 * initialize and setVisible must run on the UI thread, and setVisible does nothing until
 * initialize has filled the map.
 */
package jp.co.alsarel.atmosphere2015.map.kml;

import android.content.Context;
import android.support.annotation.RawRes;

import com.alvavia.android.framework.context.Resources;
import com.alvavia.android.util.AndroidUtil;
import com.alvavia.util.LogUtil;
import com.google.android.gms.maps.GoogleMap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * KMLファイルからPolygonのレイヤーを画面に描画する
 */
public class KmlLayerController {
    final KmlLayerModel kml;

    final GoogleMap googleMap;

    boolean initialized = false;

    /**
     * Keyed by KmlLayerBlock.getId. A block whose ID repeats replaces the earlier one, which drops
     * out without having drawn anything, because no polygon exists before setVisible(true).
     */
    Map<String, KmlLayerBlock> blocks = new HashMap<>();

    /**
     * インスタンスを生成する
     */
    public KmlLayerController(KmlLayerModel kml, GoogleMap googleMap) {
        this.kml = kml;
        this.googleMap = googleMap;

        if (kml == null || googleMap == null) {
            throw new IllegalStateException();
        }
    }

    public String getName() {
        // Schema is optional in the model, so getName and getId throw NullPointerException when
        // the document has no Schema element.
        return kml.Document.Schema.name;
    }

    public String getId() {
        return kml.Document.Schema.id;
    }

    /**
     * オーバーレイを破棄する
     */
    public void dispose() {
        for (KmlLayerBlock block : blocks.values()) {
            block.dispose();
        }
        // initialized stays true, so after dispose a later initialize adds nothing and setVisible
        // has no blocks to show.
        blocks.clear();
    }

    /**
     * Overlayを読み込ませる
     */
    public void initialize() {
        AndroidUtil.assertUIThread();
        // Keeps repeated initialize calls from building the blocks a second time.
        if (!initialized) {
            for (KmlLayerModel.DocumentModel.FolderModel folder : kml.Document.Folder) {
                for (KmlLayerModel.DocumentModel.FolderModel.PlacemarkModel place : folder.Placemark) {
                    KmlLayerBlock block = new KmlLayerBlock(kml, place, googleMap);
                    LogUtil.log("KML Block(%s)", block.getId());

                    blocks.put(block.getId(), block);
                }
            }

            initialized = true;
        }
    }

    /**
     * Overlayの可視性を変更する
     */
    public void setVisible(boolean set) {
        AndroidUtil.assertUIThread();
        for (KmlLayerBlock block : blocks.values()) {
            block.setVisible(set);
        }
    }


    /**
     * rawリソースからKmlLayerControllerをロードする
     */
    public static KmlLayerController createFromRaw(@RawRes int kmlRawRes, Context context, GoogleMap map) {
        // A null result means the resource could not be read. Like a parse failure, it makes this
        // method return null, so callers must check the result.
        byte[] rawByte = Resources.raw(kmlRawRes);
        if (rawByte == null) {
            return null;
        }

        KmlLayerModel kml = null;
        try {
            InputStream is = new ByteArrayInputStream(rawByte);
            kml = KmlLayerModel.parseFrom(is);
        } catch (Exception e) {
            LogUtil.log(e);
            return null;
        }

        return new KmlLayerController(kml, map);
    }

}
