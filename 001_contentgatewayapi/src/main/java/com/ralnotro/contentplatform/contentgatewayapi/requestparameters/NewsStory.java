package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;

import java.util.ArrayList;
import java.util.List;

/**
 * One news story, as filled by NewsStorySerializer.
 */
public class NewsStory
{
    public String symbol = "";

    /**
     * The story's fields.
     */
    public FieldData fieldData = new FieldData();

    /**
     * Permission ids of the story.
     */
    public List<Character> permissionIdList = new ArrayList<Character>();
}
