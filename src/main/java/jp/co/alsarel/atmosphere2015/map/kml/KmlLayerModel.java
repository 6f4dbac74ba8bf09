/*
 * Maps a KML document onto nested classes with the Simple XML framework. parseFrom reads a stream
 * into KmlLayerModel, and KmlLayerController and KmlLayerBlock then walk the resulting Document,
 * Folder, Placemark, Style, ExtendedData and Polygon objects. Unless a member is marked required =
 * false, Simple XML treats the element or attribute as mandatory, so parsing fails when it is
 * absent.
 */
package jp.co.alsarel.atmosphere2015.map.kml;

import java.io.InputStream;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.Text;
import org.simpleframework.xml.core.Persister;

/**
 * KMLファイルをマッピングする
 */
@Root(name = "kml", strict = false)
public class KmlLayerModel {

    /**
     * Element names default to the field name, so the field names match the KML tags exactly,
     * including capitals.
     */
    @Element
    public DocumentModel Document;

    public static class DocumentModel {

        @Attribute(name = "id")
        public String rootDoc;

        /**
         * Optional: when absent, the field stays null, and KmlLayerController's getName and getId
         * then throw.
         */
        @Element(required = false)
        public SchemaModel Schema;

        /**
         * inline = true means the Folder elements sit directly under Document with no wrapping
         * list element; the same holds for the other inline lists below.
         */
        @ElementList(entry = "Folder", inline = true)
        public List<FolderModel> Folder;

        public static class SchemaModel {
            @Attribute
            public String name;

            @Attribute
            public String id;

            @ElementList(entry = "SimpleField", inline = true)
            public List<SimpleFieldModel> SimpleField;

            public static class SimpleFieldModel {
                @Attribute
                public String name;

                @Attribute
                public String type;
            }
        }

        public static class FolderModel {
            @Element
            public String name;

            /**
             * Each Placemark becomes one KmlLayerBlock.
             */
            @ElementList(entry = "Placemark", inline = true)
            public List<PlacemarkModel> Placemark;

            public static class PlacemarkModel {
                @Element
                public StyleModel Style;

                @Element
                public ExtendedDataModel ExtendedData;

                @Element
                public PolygonModel Polygon;

                public static class StyleModel {

                    @Element
                    public LineStyleModel LineStyle;

                    @Element
                    public PolyStyleModel PolyStyle;

                    public static class LineStyleModel {
                        /**
                         * When color or fill is absent, the field stays null and is passed as is
                         * to the color parser in KmlLayerBlock.
                         */
                        @Element(required = false)
                        public String color;

                    }

                    public static class PolyStyleModel {

                        @Element(required = false)
                        public String fill;
                    }

                }

                public static class ExtendedDataModel {
                    @Element
                    public SchemaDataModel SchemaData;

                    public static class SchemaDataModel {
                        @Attribute
                        public String schemaUrl;

                        /**
                         * KmlLayerBlock indexes these entries by name and looks up "ID" to key the
                         * block.
                         */
                        @ElementList(entry = "SimpleData", inline = true)
                        public List<SimpleDataModel> SimpleData;

                        public static class SimpleDataModel {
                            @Attribute
                            public String name;

                            /**
                             * Holds the element's text content, such as the ID string.
                             */
                            @Text
                            public String value;
                        }
                    }
                }

                public static class PolygonModel {
                    @Element
                    public outerBoundaryIsModel outerBoundaryIs;

                    @Element
                    public String altitudeMode;

                    public static class outerBoundaryIsModel {
                        @Element
                        public LinearRingModel LinearRing;

                        public static class LinearRingModel {
                            @Element(required = false)
                            public String altitudeMode;

                            /**
                             * Space-separated "longitude,latitude[,altitude]" triples. Although
                             * optional here, KmlLayerBlock splits it without a null check, so a
                             * Placemark without it fails in the block constructor.
                             */
                            @Element(required = false)
                            public String coordinates;
                        }
                    }
                }
            }
        }
    }

    /**
     * KMLファイルをストリームからパースする。
     */
    public static KmlLayerModel parseFrom(InputStream resourceStream) throws Exception {
        Serializer serializer = new Persister();
        // The false argument turns off strict mode for every class, so elements and attributes the
        // model does not declare are skipped instead of failing the read. Persister throws for
        // malformed XML or a missing required member.
        return serializer.read(KmlLayerModel.class, resourceStream, false);
    }
}
