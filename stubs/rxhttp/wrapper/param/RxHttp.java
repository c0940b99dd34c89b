/*
 * Stand-in for RxHttp's entry point (not served): RxHttp.get(path) starts a GET request on the
 * base address, which is the system property "rxhttp.base" (default https://advert.example/).
 */
package rxhttp.wrapper.param;

public class RxHttp {
    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(System.getProperty("rxhttp.base", "https://advert.example/") + path);
    }
}
