package org.raphets.history.base;

/**
 * ================================================
 * MVP模式中View的基类
 * ================================================
 */

public interface BaseView {
}
