/*
 * Unwraps a list of integer command type codes.
 */
package com.lanvitor.app.iov.model.dto;

import java.util.ArrayList;
import java.util.List;

import com.lanvitor.android.iov.network.transform.Transformable;

public class AvaliableCommandTypeDTO implements Transformable<List<Integer>> {
    public List<Integer> cmdTypes;

    public List<Integer> getCmdTypes() {
        return cmdTypes;
    }

    public void setCmdTypes(List<Integer> cmdTypes) {
        this.cmdTypes = cmdTypes;
    }

    @Override
    public List<Integer> transform() {
        // A null field becomes a new empty list. Otherwise the field's own list is returned, so
        // changes made by the caller also change this DTO.
        return (cmdTypes == null) ? new ArrayList<Integer>() : cmdTypes;
    }
}
