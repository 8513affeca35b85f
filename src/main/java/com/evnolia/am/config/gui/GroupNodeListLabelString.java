package com.evnolia.am.config.gui;

/**
 * Label for the group node list panels; the caller's text is shown unchanged.
 */
class GroupNodeListLabelString extends DialogLabelComponent {

    public GroupNodeListLabelString(String stringRef) {
        //stringRef points to precoded "external" string (from *Constants class)
        super(stringRef);
    }
}
