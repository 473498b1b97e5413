package longBuffer.ks.ad.agent;

/** The Kuaishou draw ads' agent: their loads answer the request itself (see DrawLoadListener). */
public class DrawAgent {
}
