/*
 * Read-only Map view over a JSONObject that exposes parsed response JSON by key. Lookups go
 * straight to the JSONObject. A missing key makes JSONObject.get throw; the exception is caught
 * and printed, so get returns null and containsKey returns false.
 */
package com.ixtanix.base.net;

import java.util.AbstractMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonObjectMap extends AbstractMap
{
    private final JSONObject json;

    JsonObjectMap( JSONObject object )
    {
        this.json = object;
    }

    @Override
    public final boolean containsKey( Object key )
    {
        boolean value = false;
        try
        {
            // Calling key.toString() means a null key throws NullPointerException, which is not
            // caught here.
            if (json.get( key.toString() ) != null)
            {
                value = true;
            }
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public final Set entrySet()
    {
        return null;
    }

    @Override
    public final Object get( Object key )
    {
        Object ret = null;
        try
        {
            ret = json.get( key.toString() );
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
        }
        return ret;
    }
}
