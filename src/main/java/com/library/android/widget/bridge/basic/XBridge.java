/*
 * Base for bridges bound to one container, holding that container and a namespace string.
 */
package com.library.android.widget.bridge.basic;

import android.content.Intent;

import com.library.android.widget.container.basic.XContainer;

import java.io.Serializable;

public abstract class XBridge implements Serializable {

    protected XContainer mContainer;

    protected String namespace;

    public XBridge(XContainer container) {
        mContainer = container;
    }
    
    public XContainer getContainer() {
    	return mContainer;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Returns false by default, reporting the activity result as not handled; subclasses override
     * this to take results.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
