// Stand-in for NIM UIKit's section entity (a source module, never published): either a section header or an item t.
package com.netease.nim.uikit.common.ui.recyclerview.entity;

public class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
