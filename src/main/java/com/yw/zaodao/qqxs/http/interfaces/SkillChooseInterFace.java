/*
 * Receives chosen skill strings. defChoose is one static list shared by every user of this
 * interface.
 */
package com.yw.zaodao.qqxs.http.interfaces;

import java.util.ArrayList;
import java.util.List;

public interface SkillChooseInterFace {
    void onChoose(List<String> skills);
    List<String> defChoose = new ArrayList<>();
}
