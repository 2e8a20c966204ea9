package com.ralnotro.contentplatform.contentgatewayapi.common;

/**
 * Parameters every subscription shares. Written by SubscribeParametersSerializer before the
 * fields of a subclass.
 */
public class SubscribeParameters
{
    /**
     * Subscription types.
     */
    public enum Type
    {
        /**
         * Full subscription.
         */
        TYPE_FULL((short)0);

        private final short id;

        Type(short id)
        {
            this.id = id;
        }

        public short getId()
        {
            return id;
        }
    }

    public Type type = Type.TYPE_FULL;
}
