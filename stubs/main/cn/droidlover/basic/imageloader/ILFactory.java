// Stand-in for cn.droidlover.basic (not served by any registry): hands out the app's image loader.
package cn.droidlover.basic.imageloader;

public class ILFactory {

    private static final ILoader LOADER = new GlideLoader();

    private ILFactory() {
    }

    public static ILoader getLoader() {
        return LOADER;
    }
}
