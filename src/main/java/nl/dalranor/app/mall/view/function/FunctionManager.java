package nl.dalranor.app.mall.view.function;

/**
 * The manager OrderStatActivity registers its named refresh callbacks with; nothing calls them.
 */
public class FunctionManager {

    private static final FunctionManager INSTANCE = new FunctionManager();

    private FunctionManager() {
    }

    public static FunctionManager getInstance() {
        return INSTANCE;
    }

    public FunctionManager addNoParamNoResult(FunctionNoParamNoResult function) {
        return this;
    }
}
