package org.raphets.history.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具：根据子类声明的泛型参数创建实例（如Presenter）
 */
public class TUtil {

    /**
     * Instantiates type argument i of o's generic superclass with its no-arg constructor. Gives
     * null when the superclass is raw, the argument is not a concrete class, or creation fails.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type superclass = o.getClass().getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                return null;
            }
            Type[] args = ((ParameterizedType) superclass).getActualTypeArguments();
            if (i < 0 || i >= args.length || !(args[i] instanceof Class)) {
                return null;
            }
            return ((Class<T>) args[i]).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
