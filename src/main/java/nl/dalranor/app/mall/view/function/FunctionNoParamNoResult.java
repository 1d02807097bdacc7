package nl.dalranor.app.mall.view.function;

/**
 * A named callback without parameters or result, given to FunctionManager.
 */
public abstract class FunctionNoParamNoResult {

    public FunctionNoParamNoResult(String functionName) {
    }

    public abstract void function();
}
