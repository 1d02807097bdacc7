/*
 * Single callback that receives a result as an untyped Object.
 */
package nl.dalranor.app.mall.base;

public interface PublicData {
    void getData(Object data);
}
