/*
 * Pins the JSON form of the API's enums and models with Gson. Enums travel as string codes in both
 * directions, a receipt serializes with its fields in declaration order, and the config parses its
 * three fields. fromInt maps a code to its constant and returns null for any code without one.
 */
package com.calvivan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvivan.service.model.base.ResponseCodes;
import com.calvivan.service.model.request.ReceiptModel;
import com.calvivan.service.model.response.Config;
import com.calvivan.service.model.response.PaymentType;
import com.calvivan.service.model.response.ProductPeriod;
import com.google.gson.Gson;

import org.junit.Test;

public class WireValuesTest {

    final Gson gson = new Gson();

    @Test
    public void enumsTravelAsTheirCodes() {
        assertEquals("\"1\"", gson.toJson(PaymentType.InApp));
        assertEquals(PaymentType.System, gson.fromJson("\"3\"", PaymentType.class));
        assertEquals("\"3\"", gson.toJson(ProductPeriod.Annual));
        assertEquals(ProductPeriod.Daily, gson.fromJson("\"0\"", ProductPeriod.class));

        ReceiptModel receipt = new ReceiptModel();
        receipt.PurchaseToken = "t";
        receipt.productId = "p";
        receipt.paymentType = PaymentType.Stripe;
        // Field order in the expected JSON follows ReceiptModel's declaration order, and the
        // Stripe payment type becomes the string code "2".
        assertEquals("{\"PurchaseToken\":\"t\",\"productId\":\"p\",\"paymentType\":\"2\"}", gson.toJson(receipt));

        Config config = gson.fromJson("{\"serviceStatus\":true,\"redirectUrl\":\"u\",\"analyticsKey\":\"k\"}", Config.class);
        assertTrue(config.serviceStatus);
        assertEquals("u", config.redirectUrl);
        assertEquals("k", config.analyticsKey);
    }

    @Test
    public void fromIntMatchesCodesOnly() {
        assertEquals(ResponseCodes.AlreadyDefined, ResponseCodes.fromInt(12));
        // Unknown codes yield null rather than an exception, so callers must check the result.
        assertNull(ResponseCodes.fromInt(5));
        assertEquals(PaymentType.Stripe, PaymentType.fromInt(2));
        assertNull(PaymentType.fromInt(0));
        assertEquals(ProductPeriod.Daily, ProductPeriod.fromInt(0));
        assertNull(ProductPeriod.fromInt(4));
    }
}
