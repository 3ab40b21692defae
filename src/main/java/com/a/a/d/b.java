package com.a.a.d;

import com.a.a.b.JsonReaderInternalAccess;
import com.a.a.b.a.JsonTreeReader;

import java.io.IOException;

final class
        b extends JsonReaderInternalAccess
{
    @Override
    public void promoteNameToValue(JsonReader jsonreader)
        throws IOException
    {
        if(jsonreader instanceof JsonTreeReader)
        {
            ((JsonTreeReader)jsonreader).promoteNameToValue();
        } else
        {
            int i = jsonreader.peeked;
            if(i == 0)
                i = jsonreader.doPeek();
            if(i == 13)
                jsonreader.peeked = 9;
            else
            if(i == 12)
                jsonreader.peeked = 8;
            else
            if(i == 14)
                jsonreader.peeked = 10;
            else
                throw new IllegalStateException((new StringBuilder()).append("Expected a name but was ").append(jsonreader.peek()).append("  at line ").append(jsonreader.getLineNumber()).append(" column ").append(jsonreader.getColumnNumber()).toString());
        }
    }
}
