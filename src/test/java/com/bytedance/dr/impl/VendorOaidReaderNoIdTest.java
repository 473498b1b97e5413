package com.bytedance.dr.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With no vendor's OAID service on the device, the readers answer no id through their failure paths. */
@RunWith(RobolectricTestRunner.class)
public class VendorOaidReaderNoIdTest {

    @Test
    public void readersAnswerNoIdWithoutAVendorService() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(new ServiceOaidProvider().support(context));
        assertNull(new ServiceOaidProvider().getOaid(context).oaid);
        assertNull(new ProviderClientOaid().getOaid(context));
    }
}
