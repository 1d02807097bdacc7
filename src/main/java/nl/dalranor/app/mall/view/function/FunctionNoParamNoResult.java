package nl.dalranor.app.mall.view.function;

/**
 * A named callback without parameters or result, kept by FunctionManager.
 */
public abstract class FunctionNoParamNoResult {

    public final String functionName;

    public FunctionNoParamNoResult(String functionName) {
        this.functionName = functionName;
    }

    public abstract void function();
}
