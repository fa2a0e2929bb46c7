/*
 * Gathers text reports of import problems and renders them as one block of text, returning a stop
 * signal once enough reports pile up.
 */
package com.nordeRio.knxnetIp.xml;

import java.util.Vector;

public final class ImportProblemReports
{
    private static final int MAX_PROBLEM_REPORTS = 100;
    /**
     * A null argument throws from equals; storing goes on past the cap, since only the return
     * value changes.
     */
    public boolean add(String importProblemReport)
    {
        //   Adds a non-empty problem report string to a vector of strings.
        //   Returns true if at least MAX_PROBLEM_REPORTS are present
        //   in the vector, otherwise false.
        //
        if (!importProblemReport.equals("")) m_vectorProblemReports.add(importProblemReport);

        // With 99 stored, a 100th non-empty report makes this true, and from then on every call
        // returns true, even for "".
        return (m_vectorProblemReports.size() >= MAX_PROBLEM_REPORTS);
    }

    public String getImportProblemReportString()
    {
        StringBuilder sb = new StringBuilder();

        if (!m_vectorProblemReports.isEmpty()) 
        {
            for (int i = 0; i < m_vectorProblemReports.size(); i++)
            {
                sb.append(m_vectorProblemReports.elementAt(i));
                // Each report ends with this two-character separator, including the last one.
                sb.append("\n\r");
            }
        }
        else
        {
            sb.append("No Problems occurred during import.");
        }
        return sb.toString();
    }
    
    public boolean isEmpty() 
    {
        if (m_vectorProblemReports != null) 
        {
            return m_vectorProblemReports.isEmpty();
        }
        
        return true;
    }

    /**
     * The Vector starts empty with zero capacity and grows one slot at a time.
     */
    private final Vector<String> m_vectorProblemReports = new Vector<>(0,1);
}
