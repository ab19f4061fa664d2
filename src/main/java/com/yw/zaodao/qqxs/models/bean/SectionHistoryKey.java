/*
 * Specializes SectionEntity to String and adds no state; each constructor passes its arguments
 * straight to SectionEntity's matching constructor.
 */
package com.yw.zaodao.qqxs.models.bean;

import com.netease.nim.uikit.common.ui.recyclerview.entity.SectionEntity;

public class SectionHistoryKey extends SectionEntity<String> {

    public SectionHistoryKey(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionHistoryKey(String header) {
        super(header);
    }
}
