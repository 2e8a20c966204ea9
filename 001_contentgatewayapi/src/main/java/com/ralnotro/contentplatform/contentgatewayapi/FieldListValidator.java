/*
 * Wraps the common field-list validator so that its client is told about construction and
 * failures. Each constructor stores the client and bumps its constructor count. Each initialize
 * and applyUpdate variant delegates to the base class; if that throws a MiddlewareException, the
 * status code and input FieldData are passed to the client's logFieldListValidatorFailure and the
 * same exception is rethrown.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.BitSet;

public class FieldListValidator extends com.ralnotro.contentplatform.contentgatewayapi.common.detail.FieldListValidator
{
    public FieldListValidator(ContentGatewayClient client)
    {
        contentGatewayClient = client;
        contentGatewayClient.incrementFieldListValidatorConstructorCount();
    }

    /**
     * The constructor count is incremented before initialisation, so it counts failed
     * initialisations too.
     */
    public FieldListValidator(ContentGatewayClient client, FieldData fieldData)
    {
        contentGatewayClient = client;

        contentGatewayClient.incrementFieldListValidatorConstructorCount();

        // The overridden initialize is the one called here, so a failure is reported to the client
        // before its exception is discarded and the constructor returns normally.
        try
        {
            initialize(fieldData);
        }
        catch (MiddlewareException mwException)
        {
        }
    }

    public void initialize(FieldData fieldData) throws MiddlewareException
    {
        try
        {
            super.initialize(fieldData);
        }
        catch (MiddlewareException mwException)
        {
            logFailure(mwException.getStatusCode(), fieldData);

            throw mwException;
        }
    }

    public void initialize(FieldData fieldData, BitSet updateOnlyFieldIdSet) throws MiddlewareException
    {
        try
        {
            super.initialize(fieldData, updateOnlyFieldIdSet);
        }
        catch (MiddlewareException mwException)
        {
            logFailure(mwException.getStatusCode(), fieldData);

            throw mwException;
        }
    }

    public void applyUpdate(FieldData fieldData) throws MiddlewareException
    {
        try
        {
            super.applyUpdate(fieldData);
        }
        catch (MiddlewareException mwException)
        {
            logFailure(mwException.getStatusCode(), fieldData);

            throw mwException;
        }
    }

    public void applyUpdateToExistingFieldsOnly(FieldData fieldData) throws MiddlewareException
    {
        try
        {
            super.applyUpdateToExistingFieldsOnly(fieldData);
        }
        catch (MiddlewareException mwException)
        {
            logFailure(mwException.getStatusCode(), fieldData);

            throw mwException;
        }
    }

    private void logFailure(StatusCode statusCode, FieldData fieldData)
    {
        contentGatewayClient.logFieldListValidatorFailure(statusCode, fieldData);
    }

    /**
     * Set by both constructors before anything else runs; logFailure relies on it being non-null.
     */
    private ContentGatewayClient contentGatewayClient;
}
