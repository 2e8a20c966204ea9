package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.BitSet;

/**
 * Each construction is counted on the client, and each failure is reported to the client before
 * the exception propagates.
 */
public class FieldListValidator extends com.ralnotro.contentplatform.contentgatewayapi.common.detail.FieldListValidator
{
    public FieldListValidator(ContentGatewayClient client)
    {
        contentGatewayClient = client;
        contentGatewayClient.incrementFieldListValidatorConstructorCount();
    }

    /**
     * A failure here is logged by initialize and then ignored, so the object is returned even if
     * initialisation failed.
     */
    public FieldListValidator(ContentGatewayClient client, FieldData fieldList)
    {
        contentGatewayClient = client;

        contentGatewayClient.incrementFieldListValidatorConstructorCount();

        try
        {
            initialize(fieldList);
        }
        catch (MiddlewareException mwException)
        {
        }
    }

    public void initialize(FieldData fieldList) throws MiddlewareException
    {
        try
        {
            super.initialize(fieldList);
        }
        catch (MiddlewareException mwException)
        {
            // The failure is reported before rethrowing, so the caller's handling cannot lose the
            // report.
            LogFailure(mwException.getStatusCode(), fieldList);

            throw mwException;
        }
    }

    public void initialize(FieldData fieldList, BitSet updateOnlyFieldIdSet) throws MiddlewareException
    {
        try
        {
            super.initialize(fieldList, updateOnlyFieldIdSet);
        }
        catch (MiddlewareException mwException)
        {
            LogFailure(mwException.getStatusCode(), fieldList);

            throw mwException;
        }
    }

    public void applyUpdate(FieldData fieldList) throws MiddlewareException
    {
        try
        {
            super.applyUpdate(fieldList);
        }
        catch (MiddlewareException mwException)
        {
            LogFailure(mwException.getStatusCode(), fieldList);

            throw mwException;
        }
    }

    public void applyUpdateToExistingFieldsOnly(FieldData fieldList) throws MiddlewareException
    {
        try
        {
            super.applyUpdateToExistingFieldsOnly(fieldList);
        }
        catch (MiddlewareException mwException)
        {
            LogFailure(mwException.getStatusCode(), fieldList);

            throw mwException;
        }
    }

    private void LogFailure(StatusCode statusCode, FieldData fieldList)
    {
        contentGatewayClient.logFieldListValidatorFailure(statusCode, fieldList);
    }

    /**
     * Assigned in both constructors before any call that uses it.
     */
    private ContentGatewayClient contentGatewayClient;
}
