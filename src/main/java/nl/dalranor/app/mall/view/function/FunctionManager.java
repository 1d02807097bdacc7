package nl.dalranor.app.mall.view.function;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide registry of named callbacks: an activity registers them, its fragments call them by
 * name. A later callback of the same name replaces the earlier one.
 */
public class FunctionManager {

    private static final FunctionManager INSTANCE = new FunctionManager();
    private final Map<String, FunctionNoParamNoResult> mNoParamNoResult = new HashMap<>();

    private FunctionManager() {
    }

    public static FunctionManager getInstance() {
        return INSTANCE;
    }

    public FunctionManager addNoParamNoResult(FunctionNoParamNoResult function) {
        mNoParamNoResult.put(function.functionName, function);
        return this;
    }

    /**
     * Runs the callback registered under the name; an unknown name does nothing.
     */
    public void invokeFunction(String functionName) {
        FunctionNoParamNoResult function = mNoParamNoResult.get(functionName);
        if (function != null) {
            function.function();
        }
    }
}
