package com.seldeno.app.data;

import java.io.Serializable;

/**
 * 数据类型的公共接口，可序列化
 */
public interface SerializableEx extends Serializable {
}
