package com.drarivo.hncom;

import java.io.Serializable;

/**
 * A medical group as the pickers show it: an id and a name (and, from the member record, an
 * address). Serializable because the chosen group travels back as the "SelectedGroup" extra.
 */
public class GroupInfo implements Serializable {

    /**
     * A fixed UID keeps a group passed as "SelectedGroup" readable after compatible field changes.
     */
    private static final long serialVersionUID = 3862471805933165290L;

    private String groupID;
    private String groupName;
    private String groupAddress;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The address has only a setter; the pickers read only id and name.
     */
    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }
}
