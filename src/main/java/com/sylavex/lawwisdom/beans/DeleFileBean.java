package com.sylavex.lawwisdom.beans;

import java.util.List;

/**
 * EventBus event posted after an upload: the generated local files (thumbnails, watermarked
 * copies) that may now be deleted. Items are paths or File objects.
 */
public class DeleFileBean {

    public List<?> files;

    public DeleFileBean(List<?> files) {
        this.files = files;
    }
}
