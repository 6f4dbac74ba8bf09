/*
 * Holds one constant: the base HTTP URL, set once when the class loads.
 */
package unnamed;

public final class ApiUrls
{
    public static final String BASE_URL;
    
    static
    {
        BASE_URL = new String("http://ips.service.example/ida/");
    }
}
