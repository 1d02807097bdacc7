/*
 * Groups an empty nested Model interface that declares no methods.
 */
package nl.dalranor.app.mall.base;

public class BaseContrat {
    public interface Model{

    }
}
