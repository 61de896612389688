/*
 * Serializable holder for five string fields with plain accessors and a debug toString. Nothing is
 * validated, so any field may be null. Columns gives key names identical to the field names.
 */
package com.drarivo.hncom;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class structure.
 */
public class PPGInfo implements Serializable {

    private String productCode;
    private String region;
    private String name;
    private String medGroupId;
    private String id;

    @Override
    public String toString() {
        return Integer.toHexString(System.identityHashCode(this)) + "@" + getClass().getName() + "{"
                + "productCode=" + productCode
                + ", region=" + region
                + ", name=" + name
                + ", medGroupId=" + medGroupId
                + ", id=" + id
                + "}";
    }

    public interface Columns {
        String PRODUCT_CODE = "productCode";
        String REGION = "region";
        String NAME = "name";
        String MED_GROUP_ID = "medGroupId";
        String ID = "id";
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMedGroupId() {
        return medGroupId;
    }

    public void setMedGroupId(String medGroupId) {
        this.medGroupId = medGroupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
