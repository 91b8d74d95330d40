// Stand-in for AndroidAutoSize's AutoSizeConfig: keeps the settings the app makes; the screen
// density is left as the system sets it.
package me.jessyan.autosize;

public class AutoSizeConfig {

    private static AutoSizeConfig instance;

    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
        }
        return instance;
    }

    /**
     * Whether fragments may carry their own size settings.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
