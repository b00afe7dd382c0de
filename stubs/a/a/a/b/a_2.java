/*
 * Stand-in for LicensesDialog (served only as an aar with its own resources): one notice.
 */
package a.a.a.b;

public class a_2 {
    private final String name;
    private final String url;
    private final String copyright;
    private final a.a.a.a.a_2 license;

    public a_2(String name, String url, String copyright, a.a.a.a.a_2 license) {
        this.name = name;
        this.url = url;
        this.copyright = copyright;
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCopyright() {
        return copyright;
    }

    public a.a.a.a.a_2 getLicense() {
        return license;
    }
}
