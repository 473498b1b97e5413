package longBuffer.ks.ad.agent;

/** The Kuaishou template feed ads' agent: their loads answer the request's ad info (see ConfigFeedAdListener). */
public class ConfigFeedAgent {
}
