/*
 * Stand-in for RxHttp's entry point (not served): o.n(path) starts a GET request on the base
 * address, which is the system property "rxhttp.base" (default https://advert.example/).
 */
package h.f.i;

public class o {
    public static q n(String path) {
        return new q(System.getProperty("rxhttp.base", "https://advert.example/") + path);
    }
}
