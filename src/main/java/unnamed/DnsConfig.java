/*
 * Reads one settings file line by line in the constructor and fills three arrays, which the
 * getters return: WINS servers as primary, DNS servers as secondary and domain suffixes as
 * tertiary. Server lines keep only the entries that pass the IPv4 check, while suffix lines are
 * only split on commas. Any failure stops reading and leaves every unread setting null, and a
 * later line of the same kind overwrites an earlier one.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
  Reads the WINS, DNS and domain name suffix settings from a file.
 */
public class DnsConfig implements StringArrayProvider {
    /**
     * WINS server addresses
     */
    private String[] winsServers;
    
    /**
     * DNS server addresses
     */
    private String[] dnsServers;
    
    /**
     * Domain name suffixes
     */
    private String[] domainSuffixes;
    
    /**
     * Reads the settings file; settings that can't be read stay null.
     */
    public DnsConfig()
    {
        FileInputStream fileReader = null;
        try
        {
            fileReader = new FileInputStream(NetworkConfigFile.FILENAME);
            
            if(fileReader != null)
            {
                DataInputStream reader = new DataInputStream(fileReader);
                if (reader != null)
                {
                    String line = null;
                    
                    do
                    {
                        // read line from config file, skipping ';' comments
                        line = reader.readLine();
                        // Lines are matched with contains, not startsWith, so the key can sit
                        // anywhere in the line. WINS: is tested first, and a line matching several
                        // keys only sets the first.
                        if((line != null) && (!line.startsWith(";")))
                        {
                            if (line.contains("WINS:"))
                            {
                                winsServers = parseServers(line, "WINS:");                                
                            }
                            else if (line.contains("DNS:"))
                            {
                                dnsServers = parseServers(line, "DNS:");
                            }
                            else if (line.contains("DomainNameSuffixes:"))
                            {
                                domainSuffixes = splitValues(line, "DomainNameSuffixes:");
                            }
                        }
                    }
                    while (line != null);
    
                    // done reading data
                    reader.close();
                }
                
                fileReader.close();
            }
            
            // Clearing the reference after both closes keeps the finally block from closing the
            // stream again. It stays set only when an exception left the stream open.
            fileReader = null; 
        }
        catch (Exception e)
        {
            // file can't be read, leave remaining settings null
        }
        finally
        {
            if(fileReader != null)
            {
                try
                {
                    fileReader.close();
                }
                catch (IOException e)
                {
                }
            }
        }
    }

    /**
     * Helper method to split apart the string into its
     * individual string components
     */
    private String[] splitValues(String settings, String leader)
    {
        String[] results = null;
        
        String[]results2 = settings.split(leader);

        if ((results2 != null) &&
            (results2.length == 2))
        {
            results = results2[1].split(",");
        }
        
        return (results);
    }

    /**
     * Helper method to pull out the valid server settings from
     * the string
     */
    private String[] parseServers(String settings, String leader)
    {
        String[] settings2 = splitValues(settings, leader);
        String[] results   = null;

        if (settings2 == null)
        {
            return results;
        }

        // keep only valid addresses
        List vIPs = new ArrayList();

        for (int i=0; i<settings2.length; ++i)
        {
            if (NetworkAddressUtils.isValidIpv4(settings2[i]))
            {
                vIPs.add(settings2[i]);
            }
        }

        int count = vIPs.size();
        // Only a non-empty result becomes an array, so callers get null, never an empty array,
        // when no entry is a valid address.
        if (count > 0)
        {
            results = (String[])vIPs.toArray(new String[count]);
        }

        return results;
    }

    @Override
    public String[] getPrimaryNames()
    {
        return winsServers;
    }

    @Override
    public String[] getSecondaryNames()
    {
        return dnsServers;
    }

    @Override
    public String[] getTertiaryNames()
    {
        return domainSuffixes;
    }
}
