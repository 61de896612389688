/*
 * Turns a bill-pay JSON response into one BillPaySummary by walking the entries of its
 * billingInfoList array and copying each entry's planName, amountDue and dueDate strings onto that
 * summary.
 */
package com.drarivo.hncom.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarivo.hncom.model.BillPaySummary;

import java.lang.reflect.Type;
import java.util.Iterator;

public class BillPaySummaryDeserializer implements JsonDeserializer<BillPaySummary> {

	@Override
	public BillPaySummary deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final JsonArray jsonArray = jsonObject.getAsJsonArray("billingInfoList");

        // Gson's getAsJsonArray gives null when the billingInfoList key is absent, so such a
        // response yields an empty summary instead of an exception.
        if(jsonArray == null) {
            return new BillPaySummary();
        } else {
            final Iterator<JsonElement> iterator = jsonArray.iterator();
            final BillPaySummary billPaySummary = new BillPaySummary();
            // Every entry writes to the same summary object, so with several entries the values of
            // the last one are what is returned.
            while (iterator.hasNext()) {
                final JsonObject billingInfo = iterator.next().getAsJsonObject();
                if(billingInfo.get("planName").isJsonNull()) {
                    billPaySummary.setPlanName("");
                }else {
                    billPaySummary.setPlanName(billingInfo.get("planName").getAsString());
                }
                billPaySummary.setAmountDue(billingInfo.get("amountDue").getAsString());
                billPaySummary.setDueDate(billingInfo.get("dueDate").getAsString());
            }
            return billPaySummary;
        }



	}

}
