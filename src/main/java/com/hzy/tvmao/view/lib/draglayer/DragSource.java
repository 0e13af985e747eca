package com.hzy.tvmao.view.lib.draglayer;

/**
 * Where a dragged view comes from.
 */
public interface DragSource {
}
