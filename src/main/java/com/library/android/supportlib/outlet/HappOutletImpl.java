/*
 * Extends the base Happ outlet so that initialization also registers a SupportLibOutlet before the
 * base setup runs.
 */
package com.library.android.supportlib.outlet;

import android.app.Application;

import com.library.android.liboutlet.SupportLibOutlet;

/**
 *  HappOutletImpl
 *
 */
public class HappOutletImpl extends com.library.android.happlibrary.outlet.HappOutletImpl {

    /**
     * Happ初始化
     *
     * @param app 当前Application
     * @param model
     */
    @Override
    public void initHapp(Application app, String model) {
        // Added before delegating, so libOutlets already holds it when the base initHapp runs.
        libOutlets.add(new SupportLibOutlet());

        super.initHapp(app, model);
    }
}
