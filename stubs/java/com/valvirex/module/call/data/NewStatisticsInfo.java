// Stand-in for the video SDK's call statistics (com.valvirex.module.call.data, native audio-video engine, not served).
package com.valvirex.module.call.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通话统计：people 中 videoTxInfo、videoRxInfo 各为每路视频的 actBw、frameRate、resolution、disName
 */
public class NewStatisticsInfo {
    public Map<String, List<Map<String, Object>>> people = new HashMap<>();

    @Override
    public String toString() {
        return "people=" + people;
    }
}
