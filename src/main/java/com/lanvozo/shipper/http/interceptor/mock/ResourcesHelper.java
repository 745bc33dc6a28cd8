/*
 * Reads a whole text asset through an InputStreamProvider and returns it as one string, or null
 * when it cannot be opened or read.
 */
package com.lanvozo.shipper.http.interceptor.mock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourcesHelper {
    public static String loadFileAsString(InputStreamProvider mInputStreamProvider, String filePath) {
        BufferedReader reader = null;
        try {
            StringBuilder json = new StringBuilder();
            InputStream is = mInputStreamProvider.provider(filePath);
            if (is == null)
                return null;

            // Decodes the bytes with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(is));

            String line;
            boolean isFirst = true;
            // Lines are joined with a single '\n' and no trailing newline, so "a", CRLF, "b", LF
            // comes back as "a\nb".
            while ((line = reader.readLine()) != null) {
                if (!isFirst)
                    json.append('\n');
                else
                    isFirst = false;

                json.append(line);
            }
            return json.toString();
        } catch (IOException e) {
            System.out.print("JsonMockServer: Error opening asset " + filePath);
        } finally {
            // Closing the reader also closes the underlying stream; a failure while closing is
            // only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    System.out.print("JsonMockServer: Error closing asset " + filePath);
                }
            }
        }

        return null;
    }
}
