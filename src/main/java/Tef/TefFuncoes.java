/*
 * Converts short string codes from card-payment messages into readable labels or into the codes
 * other payment integrations expect, and turns a monetary amount into a digit string with no
 * separators. Every method is static and keeps no state, so no call order is required. Each lookup
 * walks an if/else chain of string comparisons from the top and returns at the first match.
 * Unmatched input reaches a per-method fallback: the input itself, a fixed code such as "0" or
 * "1", or an empty string, so callers must know which fallback applies before reading a result.
 * Some methods work as partial inverses of each other, for example getFormaDePagamentoTefElgin and
 * getTipoDeCartaoTefElgin for "03" and "04". Each comparison is called on the argument, so a null
 * argument to any lookup method throws NullPointerException.
 */
package Tef;

import java.text.DecimalFormat;

/**
 * The class has no fields and every method is static, so callers use the class name and an
 * instance would carry nothing. To add a code, add one more branch to the right chain. Where a
 * branch sits matters only when the same literal already appears earlier, because the first equal
 * literal returns and later copies are never reached.
 */
public class TefFuncoes{
    
    /**
     * Returns a display label for a card code by comparing the whole string exactly, so "1" or
     * "0001" never match "00001" and any zero-padding is the caller's job. It accepts five-digit
     * codes whose first digit is 0, 1 or 2, which give mixed-case labels, and three-digit codes
     * between "000" and "108", which give short uppercase labels. Many codes share one label, so a
     * label cannot be turned back into a single code. Unknown codes, including the empty string,
     * come back unchanged, so a caller can show the raw value instead of failing.
     */
    public static String getBandeiraNome(String codNome){
        
        // Branches are tested top to bottom in the order written, not in numeric order. Before
        // adding a code, search the whole chain for that literal, because an earlier branch with
        // the same text would win. A lookup costs up to a few hundred String.equals calls, so its
        // time grows with the position of the matching branch rather than being a constant-time
        // table lookup.
        if (codNome.equals("00000")) { return "Débito Genérico"; } 
        else
        if (codNome.equals("00001")) { return "Visa"; } 
        else
        if (codNome.equals("10001")) { return "Ticket"; } 
        else
        if (codNome.equals("20001")) { return "Maestro"; } 
        else
        if (codNome.equals("00002")) { return "Mastercard"; } 
        else
        if (codNome.equals("10002")) { return "Visa Vale"; } 
        else
        if (codNome.equals("20002")) { return "Visa Electron"; } 
        else
        if (codNome.equals("00003")) { return "Diners"; } 
        else
        if (codNome.equals("00003")) { return "Gift Pré-Pago"; } 
        else
        if (codNome.equals("10003")) { return "Sodexo"; } 
        else
        if (codNome.equals("20003")) { return "Cabal"; } 
        else
        if (codNome.equals("00004")) { return "Amex"; } 
        else
        if (codNome.equals("10004")) { return "Nutricash"; } 
        else
        if (codNome.equals("00005")) { return "Sollo"; } 
        else
        if (codNome.equals("10005")) { return "Greencard"; } 
        else
        if (codNome.equals("00006")) { return "Sidecard"; } 
        else
        if (codNome.equals("10006")) { return "Planvale"; } 
        else
        if (codNome.equals("00007")) { return "Private Label"; } 
        else
        if (codNome.equals("10007")) { return "Banquet"; } 
        else
        if (codNome.equals("20007")) { return "Private Label Débito -"; } 
        else
        if (codNome.equals("00008")) { return "Redeshop"; } 
        else
        if (codNome.equals("10008")) { return "Verocheque"; } 
        else
        if (codNome.equals("00009")) { return "Pão de Açucar"; } 
        else
        if (codNome.equals("10009")) { return "Sapore"; } 
        else
        if (codNome.equals("00010")) { return "Fininvest"; } 
        else
        if (codNome.equals("10010")) { return "BNB Clube"; } 
        else
        if (codNome.equals("00011")) { return "JCB"; } 
        else
        if (codNome.equals("10011")) { return "Valecard"; } 
        else
        if (codNome.equals("00012")) { return "Hipercard"; } 
        else
        if (codNome.equals("10012")) { return "Cabal"; } 
        else
        if (codNome.equals("20012")) { return "Cabal"; } 
        else
        if (codNome.equals("00013")) { return "Aura"; } 
        else
        if (codNome.equals("10013")) { return "Elo"; } 
        else
        if (codNome.equals("20013")) { return "Elo"; } 
        else
        if (codNome.equals("00014")) { return "Losango"; } 
        else
        if (codNome.equals("10014")) { return "Discovery"; } 
        else
        if (codNome.equals("00015")) { return "Sorocred"; } 
        else
        if (codNome.equals("10015")) { return "Goodcard"; } 
        else
        if (codNome.equals("10016")) { return "Policard"; } 
        else
        if (codNome.equals("10017")) { return "Cardsystem"; } 
        else
        if (codNome.equals("10018")) { return "Bonus CBA"; } 
        else
        if (codNome.equals("10019")) { return "Alelo"; } 
        else
        if (codNome.equals("10020")) { return "Banescard"; } 
        else
        if (codNome.equals("10021")) { return "Alelo"; } 
        else
        if (codNome.equals("10022")) { return "Alelo"; } 
        else
        if (codNome.equals("10023")) { return "Alelo"; } 
        else
        if (codNome.equals("10024")) { return "Ticket"; } 
        else
        if (codNome.equals("10025")) { return "Ticket"; } 
        else
        if (codNome.equals("10026")) { return "Ticket"; } 
        else
        if (codNome.equals("10027")) { return "Ticket"; } 
        else
        if (codNome.equals("10028")) { return "Sodexo"; } 
        else
        if (codNome.equals("10029")) { return "Sodexo"; } 
        else
        if (codNome.equals("10030")) { return "Sodexo"; } 
        else
        if (codNome.equals("10031")) { return "Sodexo"; } 
        else
        if (codNome.equals("10032")) { return "Sodexo"; } 
        else
        if (codNome.equals("10033")) { return "Sodexo"; } 
        else
        if (codNome.equals("10051")) { return "Planvale"; } 
        else
        if (codNome.equals("10053")) { return "Nutricash"; } 
        else
        if (codNome.equals("10054")) { return "Ticket"; } 
        else
        if (codNome.equals("10055")) { return "Valecard"; } 
        else
        if (codNome.equals("00030")) { return "Cabal"; } 
        else
        if (codNome.equals("00031")) { return "Elo"; } 
        else
        if (codNome.equals("20032")) { return "Elo"; } 
        else
        if (codNome.equals("00033")) { return "Policard"; } 
        else
        if (codNome.equals("20034")) { return "Policard"; } 
        else
        if (codNome.equals("00035")) { return "Banescard"; } 
        else
        if (codNome.equals("20036")) { return "Banescard"; } 
        else
        if (codNome.equals("10037")) { return "Sorocred"; } 
        else
        if (codNome.equals("20037")) { return "Hipercard"; } 
        else
        if (codNome.equals("00038")) { return "Cetelem"; } 
        else
        if (codNome.equals("10039")) { return "Valemulti"; } 
        else
        if (codNome.equals("10040")) { return "Valefrota"; } 
        else
        if (codNome.equals("00041")) { return "Sicredi"; } 
        else
        if (codNome.equals("20042")) { return "Sicredi"; } 
        else
        if (codNome.equals("00043")) { return "Coopercred"; } 
        else
        if (codNome.equals("10044")) { return "Coopercred"; } 
        else
        if (codNome.equals("10056")) { return "Coopercred"; } 
        else
        if (codNome.equals("20132")) { return "Coopercred"; } 
        else
        if (codNome.equals("10137")) { return "Coopercred"; } 
        else
        if (codNome.equals("10138")) { return "Coopercred"; } 
        else
        if (codNome.equals("00045")) { return "A Vista"; } 
        else
        if (codNome.equals("10046")) { return "Valefácil"; } 
        else
        if (codNome.equals("10047")) { return "VR"; } 
        else
        if (codNome.equals("10048")) { return "VR"; } 
        else
        if (codNome.equals("10049")) { return "VR"; } 
        else
        if (codNome.equals("10050")) { return "VR"; } 
        else
        if (codNome.equals("10052")) { return "Banrisul"; } 
        else
        if (codNome.equals("00057")) { return "Credisystem"; } 
        else
        if (codNome.equals("00058")) { return "Banpará"; } 
        else
        if (codNome.equals("20059")) { return "Banpará"; } 
        else
        if (codNome.equals("00060")) { return "Amazoncard"; } 
        else
        if (codNome.equals("00061")) { return "Yamada"; } 
        else
        if (codNome.equals("00062")) { return "Goiascard"; } 
        else
        if (codNome.equals("00063")) { return "Credpar"; } 
        else
        if (codNome.equals("00064")) { return "Boticario"; } 
        else
        if (codNome.equals("00065")) { return "Ascard"; } 
        else
        if (codNome.equals("00066")) { return "Jetpar"; } 
        else
        if (codNome.equals("00067")) { return "Maxxcard"; } 
        else
        if (codNome.equals("00068")) { return "Garantido"; } 
        else
        if (codNome.equals("00069")) { return "Amazon Prime"; } 
        else
        if (codNome.equals("00070")) { return "CredZ"; } 
        else
        if (codNome.equals("10070")) { return "VR"; } 
        else
        if (codNome.equals("00071")) { return "Credishop"; } 
        else
        if (codNome.equals("10071")) { return "Planvale"; } 
        else
        if (codNome.equals("20071")) { return "Sorocred"; } 
        else
        if (codNome.equals("10072")) { return "Planvale"; } 
        else
        if (codNome.equals("20072")) { return "Maxxicard"; } 
        else
        if (codNome.equals("00073")) { return "Libercard"; } 
        else
        if (codNome.equals("10073")) { return "Planvale"; } 
        else
        if (codNome.equals("20073")) { return "Maxxicard"; } 
        else
        if (codNome.equals("10074")) { return "Planvale"; } 
        else
        if (codNome.equals("20074")) { return "Maxxicard"; } 
        else
        if (codNome.equals("10075")) { return "Planvale"; } 
        else
        if (codNome.equals("20075")) { return "Maxxicard"; } 
        else
        if (codNome.equals("10076")) { return "Peela"; } 
        else
        if (codNome.equals("10077")) { return "Libercard"; } 
        else
        if (codNome.equals("00078")) { return "Peela"; } 
        else
        if (codNome.equals("10079")) { return "Up"; } 
        else
        if (codNome.equals("10080")) { return "Up"; } 
        else
        if (codNome.equals("10081")) { return "Up"; } 
        else
        if (codNome.equals("10082")) { return "Elo"; } 
        else
        if (codNome.equals("10083")) { return "VR"; } 
        else
        if (codNome.equals("00084")) { return "Banrisul"; } 
        else
        if (codNome.equals("20085")) { return "Banrisul"; } 
        else
        if (codNome.equals("00086")) { return "Verdecard"; } 
        else
        if (codNome.equals("00087")) { return "Refeisul"; } 
        else
        if (codNome.equals("10088")) { return "Refeisul"; } 
        else
        if (codNome.equals("10089")) { return "Refeisul"; } 
        else
        if (codNome.equals("00090")) { return "CalCard"; } 
        else
        if (codNome.equals("00091")) { return "Banese"; } 
        else
        if (codNome.equals("20092")) { return "Banese"; } 
        else
        if (codNome.equals("10090")) { return "Verocheque"; } 
        else
        if (codNome.equals("00093")) { return "Tricard"; } 
        else
        if (codNome.equals("00094")) { return "Tricard"; } 
        else
        if (codNome.equals("00095")) { return "Apolo Card"; } 
        else
        if (codNome.equals("00096")) { return "Global Cooper"; } 
        else
        if (codNome.equals("00097")) { return "Pra Ti"; } 
        else
        if (codNome.equals("00098")) { return "SupperCard"; } 
        else
        if (codNome.equals("00099")) { return "Qualit\u00e0 Card"; } 
        else
        if (codNome.equals("10100")) { return "Qualit\u00e0 Card"; } 
        else 
        if (codNome.equals("00101")) { return "TecBiz"; } 
        else
        if (codNome.equals("00102")) { return "TecBiz"; } 
        else
        if (codNome.equals("10103")) { return "Todo"; } 
        else
        if (codNome.equals("00104")) { return "Vecell Card"; } 
        else
        if (codNome.equals("00105")) { return "MaxxVan"; } 
        else
        if (codNome.equals("20106")) { return "MaxxVan"; } 
        else
        if (codNome.equals("00107")) { return "Accentiv"; } 
        else
        if (codNome.equals("00108")) { return "ASPEB"; } 
        else
        if (codNome.equals("00109")) { return "Vale Express"; } 
        else
        if (codNome.equals("10110")) { return "Vale Express"; } 
        else
        if (codNome.equals("20111")) { return "Vale Express"; } 
        else
        if (codNome.equals("10112")) { return "Goldicard"; } 
        else
        if (codNome.equals("10113")) { return "Fleetcard"; } 
        else
        if (codNome.equals("00114")) { return "Daycard"; } 
        else
        if (codNome.equals("20115")) { return "Daycard"; } 
        else
        if (codNome.equals("10116")) { return "HubPrepaid"; } 
        else
        if (codNome.equals("10117")) { return "FlexFrota"; } 
        else
        if (codNome.equals("00118")) { return "RVCards"; } 
        else
        if (codNome.equals("00119")) { return "Leader"; } 
        else
        if (codNome.equals("20120")) { return "Convênio Fácil"; } 
        else
        if (codNome.equals("00121")) { return "Telenet"; } 
        else
        if (codNome.equals("10122")) { return "Telenet"; } 
        else
        if (codNome.equals("10123")) { return "Telenet"; } 
        else
        if (codNome.equals("00124")) { return "TicketLog"; } 
        else
        if (codNome.equals("10125")) { return "TicketLog"; } 
        else
        if (codNome.equals("20126")) { return "TicketLog"; } 
        else
        if (codNome.equals("00127")) { return "SoftNex"; } 
        else
        if (codNome.equals("20128")) { return "SoftNex"; } 
        else
        if (codNome.equals("10129")) { return "SoftNex"; } 
        else
        if (codNome.equals("00130")) { return "GoodCard"; } 
        else
        if (codNome.equals("20131")) { return "GoodCard"; } 
        else
        if (codNome.equals("10132")) { return "GoodCard"; } 
        else
        if (codNome.equals("10133")) { return "GoodCard"; } 
        else
        if (codNome.equals("10134")) { return "GoodCard"; } 
        else
        if (codNome.equals("10135")) { return "GoodCard"; } 
        else
        if (codNome.equals("10136")) { return "Veloe"; } 
        else
        if (codNome.equals("10139")) { return "Wizeo"; } 
        else
        if (codNome.equals("00131")) { return "PagSimples"; } 
        else
        if (codNome.equals("00132")) { return "Icards"; } 
        else
        if (codNome.equals("00137")) { return "FortBrasil"; } 
        else
        if (codNome.equals("00138")) { return "VoxCred"; } 
        else
        if (codNome.equals("00140")) { return "BorbaNet"; } 
        else
        if (codNome.equals("00141")) { return "VegasCard"; } 
        else
        if (codNome.equals("20133")) { return "VegasCard"; } 
        else
        if (codNome.equals("10140")) { return "Ben VisaVale"; } 
        else
        if (codNome.equals("10141")) { return "Ben VisaVale"; } 
        else
        if (codNome.equals("10142")) { return "Abrapetite"; } 
        else
        if (codNome.equals("10143")) { return "AvanCard"; } 
        else
        if (codNome.equals("00142")) { return "BigCard"; } 
        else
        if (codNome.equals("10144")) { return "Biq"; } 
        else
        if (codNome.equals("00143")) { return "BonusCred"; } 
        else
        if (codNome.equals("10145")) { return "BonusCred"; } 
        else
        if (codNome.equals("00144")) { return "BrasilCard"; } 
        else
        if (codNome.equals("10146")) { return "BrasilCard"; } 
        else
        if (codNome.equals("00145")) { return "Convênios Card"; } 
        else
        if (codNome.equals("10147")) { return "Convênios Card"; } 
        else
        if (codNome.equals("00146")) { return "CooperCard"; } 
        else
        if (codNome.equals("10148")) { return "CooperCard"; } 
        else
        if (codNome.equals("10149")) { return "CrediAlimentação"; } 
        else
        if (codNome.equals("00147")) { return "DiamanteCard"; } 
        else
        if (codNome.equals("10150")) { return "Eucard"; } 
        else
        if (codNome.equals("10151")) { return "FaceCard"; } 
        else
        if (codNome.equals("10152")) { return "Fleetcard"; } 
        else
        if (codNome.equals("00148")) { return "FortCard"; } 
        else
        if (codNome.equals("00149")) { return "JetCard"; } 
        else
        if (codNome.equals("10153")) { return "Lecard"; } 
        else
        if (codNome.equals("10154")) { return "Nutricard"; } 
        else
        if (codNome.equals("00150")) { return "OneCard"; } 
        else
        if (codNome.equals("00151")) { return "PersonalCard"; } 
        else
        if (codNome.equals("10155")) { return "Senff"; } 
        else
        if (codNome.equals("10156")) { return "SindPlus"; } 
        else
        if (codNome.equals("00152")) { return "SystemFarma"; } 
        else
        if (codNome.equals("10157")) { return "Usecred"; } 
        else
        if (codNome.equals("10158")) { return "Valeshop"; } 
        else
        if (codNome.equals("10159")) { return "Vegascard"; } 
        else
        if (codNome.equals("10160")) { return "VSCard"; } 
        else
        if (codNome.equals("00153")) { return "Liv"; } 
        else
        if (codNome.equals("20134")) { return "Liv"; } 
        else
        if (codNome.equals("10161")) { return "Rotacard"; } 
        else
        if (codNome.equals("10162")) { return "Policard"; } 
        else
        if (codNome.equals("10163")) { return "Policard"; } 
        else
        if (codNome.equals("10164")) { return "Policard"; } 
        else
        if (codNome.equals("10165")) { return "Policard"; } 
        else
        if (codNome.equals("10166")) { return "Policard"; } 
        else
        if (codNome.equals("10167")) { return "Policard"; } 
        else
        if (codNome.equals("00155")) { return "Coopelife"; } 
        else
        if (codNome.equals("20136")) { return "Coopelife"; } 
        else
        if (codNome.equals("20137")) { return "Telenet"; } 
        else
        if (codNome.equals("10168")) { return "Policard"; } 
        else
        if (codNome.equals("10169")) { return "Senff"; } 
        else
        if (codNome.equals("10170")) { return "Senff"; } 
        else
        if (codNome.equals("10171")) { return "Senff"; } 
        else
        if (codNome.equals("10172")) { return "Coopercred"; } 
        else
        if (codNome.equals("10173")) { return "Greencard"; } 
        else
        if (codNome.equals("10174")) { return "Greencard"; } 
        else
        if (codNome.equals("10175")) { return "Greencard"; } 
        else
        if (codNome.equals("10176")) { return "Verocheque"; } 
        else
        if (codNome.equals("10177")) { return "Verocheque"; } 
        else
        if (codNome.equals("10178")) { return "Policard"; } 
        else
        if (codNome.equals("10179")) { return "Policard"; } 
        else
        if (codNome.equals("00156")) { return "Sindspam"; } 
        else
        if (codNome.equals("20138")) { return "Sindspam"; } 
        else
        if (codNome.equals("00157")) { return "Personalidade Card"; } 
        else
        if (codNome.equals("00158")) { return "RG Card"; } 
        else
        if (codNome.equals("00159")) { return "Taurus Card"; } 
        else
        if (codNome.equals("00160")) { return "FacilCard"; } 
        else
        if (codNome.equals("00161")) { return "Algorix"; } 
        else
        if (codNome.equals("20139")) { return "Algorix"; } 
        else
        if (codNome.equals("00162")) { return "Solucard"; } 
        else
        if (codNome.equals("10180")) { return "Valeshop"; } 
        else
        if (codNome.equals("00163")) { return "Atacadao"; } 
        else
        if (codNome.equals("00164")) { return "Carrefour"; } 
        else
        if (codNome.equals("00165")) { return "Portalcard"; } 
        else
        if (codNome.equals("20140")) { return "Portalcard"; } 
        else
        if (codNome.equals("10181")) { return "Portalcard"; } 
        else
        if (codNome.equals("00166")) { return "AVBR"; } 
        else
        if (codNome.equals("000")) { return "VISANET"; } 
        else
        if (codNome.equals("001")) { return "REDECARD"; } 
        else
        if (codNome.equals("004")) { return "BANRISUL"; } 
        else
        if (codNome.equals("006")) { return "CSHOP"; } 
        else
        if (codNome.equals("008")) { return "TRIBANCO"; } 
        else
        if (codNome.equals("009")) { return "POLICARD"; } 
        else
        if (codNome.equals("011")) { return "FANCARD"; } 
        else
        if (codNome.equals("012")) { return "BANCRED"; } 
        else
        if (codNome.equals("013")) { return "BCARD"; } 
        else
        if (codNome.equals("014")) { return "ACCORD"; } 
        else
        if (codNome.equals("015")) { return "COOPERCR"; } 
        else
        if (codNome.equals("016")) { return "ORGCARD"; } 
        else
        if (codNome.equals("017")) { return "GETNET"; } 
        else
        if (codNome.equals("018")) { return "REPOM"; } 
        else
        if (codNome.equals("019")) { return "VLCARD"; } 
        else
        if (codNome.equals("020")) { return "MUXX"; } 
        else
        if (codNome.equals("021")) { return "TKTCAR"; } 
        else
        if (codNome.equals("022")) { return "PREMMIA"; } 
        else
        if (codNome.equals("023")) { return "NEUS"; } 
        else
        if (codNome.equals("025")) { return "ALGORIX"; } 
        else
        if (codNome.equals("026")) { return "SENFF"; } 
        else
        if (codNome.equals("027")) { return "VERYCARD"; } 
        else
        if (codNome.equals("028")) { return "FITCARD"; } 
        else
        if (codNome.equals("043")) { return "FILLIP"; } 
        else
        if (codNome.equals("044")) { return "VISANET"; } 
        else
        if (codNome.equals("045")) { return "ELAVON"; } 
        else
        if (codNome.equals("046")) { return "LIBCARD"; } 
        else
        if (codNome.equals("047")) { return "RV"; } 
        else
        if (codNome.equals("048")) { return "FSTDATA"; } 
        else
        if (codNome.equals("049")) { return "FDCORBAN"; } 
        else
        if (codNome.equals("050")) { return "CONDUCT"; } 
        else
        if (codNome.equals("052")) { return "REDECARD"; } 
        else
        if (codNome.equals("053")) { return "CREDSYST"; } 
        else
        if (codNome.equals("054")) { return "ICARDS"; } 
        else
        if (codNome.equals("056")) { return "NDDCARGO"; } 
        else
        if (codNome.equals("057")) { return "BANRISUL"; } 
        else
        if (codNome.equals("058")) { return "GLOBAL"; } 
        else
        if (codNome.equals("059")) { return "GAX"; } 
        else
        if (codNome.equals("060")) { return "STONE"; } 
        else
        if (codNome.equals("061")) { return "DMCARD"; } 
        else
        if (codNome.equals("062")) { return "CTF"; } 
        else
        if (codNome.equals("063")) { return "TKTLOG"; } 
        else
        if (codNome.equals("064")) { return "GETNET"; } 
        else
        if (codNome.equals("065")) { return "VCMAIS"; } 
        else
        if (codNome.equals("066")) { return "SAFRA"; } 
        else
        if (codNome.equals("067")) { return "PAGSEG"; } 
        else
        if (codNome.equals("068")) { return "BEBLUE"; } 
        else
        if (codNome.equals("069")) { return "MERCPAG"; } 
        else
        if (codNome.equals("070")) { return "FEPAS"; } 
        else
        if (codNome.equals("071")) { return "ACCENTIV"; } 
        else
        if (codNome.equals("072")) { return "ASPEB"; } 
        else
        if (codNome.equals("073")) { return "FLEETCOF"; } 
        else
        if (codNome.equals("074")) { return "VALLEEXP"; } 
        else
        if (codNome.equals("075")) { return "GOLDICAR"; } 
        else
        if (codNome.equals("076")) { return "FLEETCOR"; } 
        else
        if (codNome.equals("077")) { return "GREENCAR"; }
        else
        if (codNome.equals("078")) { return "FLEETCAR"; } 
        else
        if (codNome.equals("079")) { return "DAYCARD"; } 
        else
        if (codNome.equals("080")) { return "GREENCF"; } 
        else
        if (codNome.equals("081")) { return "VERDECAR"; } 
        else
        if (codNome.equals("082")) { return "HUBPREPA"; } 
        else
        if (codNome.equals("083")) { return "GOODCARD"; } 
        else
        if (codNome.equals("084")) { return "JGV"; } 
        else
        if (codNome.equals("085")) { return "RVCARDS"; } 
        else
        if (codNome.equals("086")) { return "REDEUSE"; } 
        else
        if (codNome.equals("087")) { return "SOFTLAB"; } 
        else
        if (codNome.equals("088")) { return "NUCASH"; } 
        else
        if (codNome.equals("089")) { return "VELOE"; } 
        else
        if (codNome.equals("090")) { return "IZPAY"; } 
        else
        if (codNome.equals("091")) { return "BANCOPAN"; } 
        else
        if (codNome.equals("092")) { return "REDETREL"; } 
        else
        if (codNome.equals("093")) { return "WIZEO"; } 
        else
        if (codNome.equals("094")) { return "VALOREM"; } 
        else
        if (codNome.equals("095")) { return "ALELO"; } 
        else
        if (codNome.equals("096")) { return "VEE"; } 
        else
        if (codNome.equals("097")) { return "PASSEPAY"; } 
        else
        if (codNome.equals("098")) { return "ITAU"; } 
        else
        if (codNome.equals("099")) { return "TICKET"; } 
        else
        if (codNome.equals("100")) { return "DEMO"; } 
        else
        if (codNome.equals("101")) { return "C6BANK"; } 
        else
        if (codNome.equals("102")) { return "AME"; } 
        else
        if (codNome.equals("103")) { return "PAGBANK"; } 
        else
        if (codNome.equals("104")) { return "RAPPI"; } 
        else
        if (codNome.equals("105")) { return "SENFF"; } 
        else
        if (codNome.equals("106")) { return "BCARD"; } 
        else
        if (codNome.equals("107")) { return "ALELO"; } 
        else
        if (codNome.equals("108")) { return "C6PIX"; }
        // This line runs only when no branch matched. For example, "00999" matches nothing and is
        // returned as "00999". The three-digit "002" is also absent from the chain and likewise
        // comes back as "002", not as a label.
        return codNome;
    }

    /**
     * Returns a label for a code using two separate chains. The first chain handles two-character
     * codes: digits "01" to "99", then letter-led codes "A0" to "FZ". The second handles
     * three-digit codes "000" to "108". Each branch returns, so a code matched by the first chain
     * never reaches the second, and any three-character input falls through the first chain
     * without a match. Codes that neither chain knows are returned unchanged, as in
     * getBandeiraNome.
     */
    public static String getOperadoraNome(String codigo){
        // Within the letter-led part, the second character runs 0 to 9 and then A to Z, the same
        // order getOperadoraCodigo uses to number these codes. This chain ends with no final else
        // or return, so unmatched input moves on to the three-digit chain below instead of leaving
        // the method.
        if (codigo.equals("01")) { return "TECBAN"; } 
        else
        if (codigo.equals("02")) { return "ITAÚ"; } 
        else
        if (codigo.equals("03")) { return "BRADESCO"; } 
        else
        if (codigo.equals("04")) { return "VISA"; } 
        else
        if (codigo.equals("05")) { return "CREDCARD/REDESHOP"; } 
        else
        if (codigo.equals("06")) { return "AMEX"; } 
        else
        if (codigo.equals("07")) { return "SOLLO"; } 
        else
        if (codigo.equals("08")) { return "DINNERS"; } 
        else
        if (codigo.equals("09")) { return "SERASA"; } 
        else
        if (codigo.equals("10")) { return "PÃO DE AÇÚCAR"; } 
        else
        if (codigo.equals("11")) { return "SERASA DETALHADO"; } 
        else
        if (codigo.equals("12")) { return "TELEDATA"; } 
        else
        if (codigo.equals("13")) { return "ASSOCIAÇÃO COM. SÃO PAULO"; } 
        else
        if (codigo.equals("14")) { return "ACSP DETALHADO"; } 
        else
        if (codigo.equals("15")) { return "FACILITA"; } 
        else
        if (codigo.equals("16")) { return "CDL (BH, RIO, ETC...)"; } 
        else
        if (codigo.equals("17")) { return "TICKET"; } 
        else
        if (codigo.equals("18")) { return "BOM PREÇO"; } 
        else
        if (codigo.equals("19")) { return "EDMCARD"; } 
        else
        if (codigo.equals("20")) { return "BRETÃS"; } 
        else
        if (codigo.equals("21")) { return "BANRISUL"; } 
        else
        if (codigo.equals("22")) { return "ACC_CARD"; } 
        else
        if (codigo.equals("23")) { return "CANDIA"; } 
        else
        if (codigo.equals("24")) { return "ACPR"; } 
        else
        if (codigo.equals("25")) { return "CSS"; } 
        else
        if (codigo.equals("26")) { return "BEM"; } 
        else
        if (codigo.equals("27")) { return "EDIGUAY"; } 
        else
        if (codigo.equals("28")) { return "CARREFOUR"; } 
        else
        if (codigo.equals("29")) { return "SOFTWAY"; } 
        else
        if (codigo.equals("30")) { return "MULTI-CHEQUE"; } 
        else
        if (codigo.equals("31")) { return "TICKET COMBUSTÍVEL"; } 
        else
        if (codigo.equals("32")) { return "YAMADA"; } 
        else
        if (codigo.equals("33")) { return "RESERVADO"; } 
        else
        if (codigo.equals("34")) { return "CIRO"; } 
        else
        if (codigo.equals("35")) { return "BESC"; } 
        else
        if (codigo.equals("36")) { return "CCS"; } 
        else
        if (codigo.equals("37")) { return "CHEQUE CASH"; } 
        else
        if (codigo.equals("38")) { return "CENTRAL CARD"; } 
        else
        if (codigo.equals("39")) { return "VALE REFEIÇÃO"; } 
        else
        if (codigo.equals("40")) { return "OUTRO SERVIÇO"; } 
        else
        if (codigo.equals("41")) { return "BANCO SANTOS"; } 
        else
        if (codigo.equals("42")) { return "EPAYGIFT"; } 
        else
        if (codigo.equals("43")) { return "PARATI"; } 
        else
        if (codigo.equals("44")) { return "TOKORO"; } 
        else
        if (codigo.equals("45")) { return "CHEQUE CARDÁPIO"; } 
        else
        if (codigo.equals("46")) { return "SERVCEL"; } 
        else
        if (codigo.equals("47")) { return "SOROCRED"; } 
        else
        if (codigo.equals("48")) { return "VITAL"; } 
        else
        if (codigo.equals("49")) { return "MARISA"; } 
        else
        if (codigo.equals("50")) { return "FORMOSA"; } 
        else
        if (codigo.equals("51")) { return "HIPERCARD"; } 
        else
        if (codigo.equals("52")) { return "SAFE E/OU TRICARD"; } 
        else
        if (codigo.equals("53")) { return "UNNISA"; } 
        else
        if (codigo.equals("54")) { return "POLICARD"; } 
        else
        if (codigo.equals("55")) { return "CETELEM"; } 
        else
        if (codigo.equals("56")) { return "LEADER"; } 
        else
        if (codigo.equals("57")) { return "REDECARD VENEZUELA"; } 
        else
        if (codigo.equals("58")) { return "CSU"; } 
        else
        if (codigo.equals("59")) { return "TELENET"; } 
        else
        if (codigo.equals("60")) { return "CHEQUE PRÉ"; } 
        else
        if (codigo.equals("61")) { return "BRASIL CARD"; } 
        else
        if (codigo.equals("62")) { return "EPHARMA"; } 
        else
        if (codigo.equals("63")) { return "TOTAL/ ZOGBI"; } 
        else
        if (codigo.equals("64")) { return "AMEX VENEZUELA"; } 
        else
        if (codigo.equals("65")) { return "LOSANGO"; } 
        else
        if (codigo.equals("66")) { return "PERALTA"; } 
        else
        if (codigo.equals("67")) { return "SERVIDOR PAGAMENTO"; } 
        else
        if (codigo.equals("68")) { return "BANESE"; } 
        else
        if (codigo.equals("69")) { return "RESOMAQ"; } 
        else
        if (codigo.equals("70")) { return "SYSDATA"; } 
        else
        if (codigo.equals("71")) { return "CDL-POA"; } 
        else
        if (codigo.equals("72")) { return "BIG CARD"; } 
        else
        if (codigo.equals("73")) { return "DATA TRANSFER"; } 
        else
        if (codigo.equals("74")) { return "VIA VAREJO"; } 
        else
        if (codigo.equals("75")) { return "CHECK EXPRESS"; } 
        else
        if (codigo.equals("76")) { return "SHELLPCF"; } 
        else
        if (codigo.equals("77")) { return "VALECARD"; } 
        else
        if (codigo.equals("78")) { return "PORTALCARD"; } 
        else
        if (codigo.equals("79")) { return "BANPARA"; } 
        else
        if (codigo.equals("80")) { return "SHELL ONLINE"; } 
        else
        if (codigo.equals("81")) { return "SUPERCARD"; } 
        else
        if (codigo.equals("82")) { return "GETNET/ GOODCARD"; } 
        else
        if (codigo.equals("83")) { return "PREVSAUDE"; } 
        else
        if (codigo.equals("84")) { return "BANCO POTTENCIAL"; } 
        else
        if (codigo.equals("85")) { return "MULTICHEQUE 2 / MULTIBENEFÍCIOS PÃO AÇÚCAR/SOFUS"; } 
        else
        if (codigo.equals("86")) { return "MARISA 2"; } 
        else
        if (codigo.equals("87")) { return "MAXICRED"; } 
        else
        if (codigo.equals("88")) { return "C & C"; } 
        else
        if (codigo.equals("89")) { return "EXPANSIVA"; } 
        else
        if (codigo.equals("90")) { return "SAS NT"; } 
        else
        if (codigo.equals("91")) { return "LEADER 2"; } 
        else
        if (codigo.equals("92")) { return "SOMAR"; } 
        else
        if (codigo.equals("93")) { return "AURA"; } 
        else
        if (codigo.equals("94")) { return "CABAL"; } 
        else
        if (codigo.equals("95")) { return "CREDSYSTEM"; } 
        else
        if (codigo.equals("96")) { return "VISA ARGENTINA"; } 
        else
        if (codigo.equals("97")) { return "CABAL ARGENTINA"; } 
        else
        if (codigo.equals("98")) { return "AMEX ARGENTINA"; } 
        else
        if (codigo.equals("99")) { return "CARTÃO TRNCENTRE"; } 
        else
        if (codigo.equals("25")) { return "BANCRED"; } 
        else
        if (codigo.equals("29")) { return "PISMO"; } 
        else
        if (codigo.equals("30")) { return "CTF FROTA"; } 
        else
        if (codigo.equals("A0")) { return "ACPR DETALHADO"; } 
        else
        if (codigo.equals("A1")) { return "CARDCO"; } 
        else
        if (codigo.equals("A2")) { return "CHECK CHECK"; } 
        else
        if (codigo.equals("A3")) { return "DACASA"; } 
        else
        if (codigo.equals("A4")) { return "BRADESCO PRIVATE LABEL"; } 
        else
        if (codigo.equals("A5")) { return "PLATINUM"; } 
        else
        if (codigo.equals("A6")) { return "GWCEL"; } 
        else
        if (codigo.equals("A7")) { return "CHECK EXPRESS 2"; } 
        else
        if (codigo.equals("A8")) { return "GETNET PBM"; } 
        else
        if (codigo.equals("A9")) { return "USECRED"; } 
        else
        if (codigo.equals("AA")) { return "VOUCHER"; } 
        else
        if (codigo.equals("AB")) { return "TREDENEXX"; } 
        else
        if (codigo.equals("AC")) { return "CARTÃO PRÉ-PAGO E BÔNUS"; } 
        else
        if (codigo.equals("AD")) { return "CREDISHOP"; } 
        else
        if (codigo.equals("AE")) { return "BANCO SIMPLES"; } 
        else
        if (codigo.equals("AF")) { return "IBI"; } 
        else
        if (codigo.equals("AG")) { return "WORKCARD"; } 
        else
        if (codigo.equals("AH")) { return "TELECHEQUE"; } 
        else
        if (codigo.equals("AI")) { return "OBOÉ"; } 
        else
        if (codigo.equals("AJ")) { return "PROTEGE"; } 
        else
        if (codigo.equals("AK")) { return "SERASA CARTÕES"; } 
        else
        if (codigo.equals("AL")) { return "HOTCARD"; } 
        else
        if (codigo.equals("AM")) { return "BANCO PANAMERICANO"; } 
        else
        if (codigo.equals("AN")) { return "BANCO MERCANTIL (VENEZUELA)"; } 
        else
        if (codigo.equals("AO")) { return "SIGACRED"; } 
        else
        if (codigo.equals("AP")) { return "CIELO"; } 
        else
        if (codigo.equals("AQ")) { return "BILHETE ÚNICO (SPTRANS)"; } 
        else
        if (codigo.equals("AR")) { return "CARTÃO PRESENTE MARISA"; } 
        else
        if (codigo.equals("AS")) { return "COOPLIFE"; } 
        else
        if (codigo.equals("AT")) { return "BOD"; } 
        else
        if (codigo.equals("AU")) { return "GCARD"; } 
        else
        if (codigo.equals("AV")) { return "TCREDIT"; } 
        else
        if (codigo.equals("AW")) { return "SISCRED"; } 
        else
        if (codigo.equals("AX")) { return "FOXWINCARD"; } 
        else
        if (codigo.equals("AY")) { return "CONVCARD"; } 
        else
        if (codigo.equals("AZ")) { return "EQUIFAX"; } 
        else
        if (codigo.equals("B0")) { return "EXPANDCARDS"; } 
        else
        if (codigo.equals("B1")) { return "ULTRAGAZ"; } 
        else
        if (codigo.equals("B2")) { return "QUALICARD"; } 
        else
        if (codigo.equals("B3")) { return "HSBC (INGLATERRA) / HSBC SEP UK"; } 
        else
        if (codigo.equals("B4")) { return "WAAPA"; } 
        else
        if (codigo.equals("B5")) { return "SQCF"; } 
        else
        if (codigo.equals("B6")) { return "INTELLISYS"; } 
        else
        if (codigo.equals("B7")) { return "BOD DÉBITO"; } 
        else
        if (codigo.equals("B8")) { return "ACCREDITO (ACSP)"; } 
        else
        if (codigo.equals("B9")) { return "COMPRECARD"; } 
        else
        if (codigo.equals("BA")) { return "ORGCARD"; } 
        else
        if (codigo.equals("BB")) { return "MINASCRED"; } 
        else
        if (codigo.equals("BC")) { return "FARM.POPULAR"; } 
        else
        if (codigo.equals("BD")) { return "FIDELIDADE MAIS"; } 
        else
        if (codigo.equals("BE")) { return "ITAÚ SHOPLINE"; } 
        else
        if (codigo.equals("BF")) { return "CDL-RIO"; } 
        else
        if (codigo.equals("BG")) { return "VBV"; } 
        else
        if (codigo.equals("BH")) { return "PAGGO"; } 
        else
        if (codigo.equals("BI")) { return "SMARTNET"; } 
        else
        if (codigo.equals("BJ")) { return "INTERFARMACIA"; } 
        else
        if (codigo.equals("BK")) { return "VALECON"; } 
        else
        if (codigo.equals("BL")) { return "CARTAO EVANGELICO"; } 
        else
        if (codigo.equals("BM")) { return "VEGASCARD"; } 
        else
        if (codigo.equals("BN")) { return "SCCARD"; } 
        else
        if (codigo.equals("BO")) { return "ORBITALL"; } 
        else
        if (codigo.equals("BP")) { return "ICARDS"; } 
        else
        if (codigo.equals("BQ")) { return "FACILCARD"; } 
        else
        if (codigo.equals("BR")) { return "FIDELIZE"; } 
        else
        if (codigo.equals("BS")) { return "FINAMAX"; } 
        else
        if (codigo.equals("BT")) { return "BANCO GE"; } 
        else
        if (codigo.equals("BU")) { return "UNIK"; } 
        else
        if (codigo.equals("BV")) { return "TIVIT"; } 
        else
        if (codigo.equals("BW")) { return "VALIDATA"; } 
        else
        if (codigo.equals("BX")) { return "BANESCARD"; } 
        else
        if (codigo.equals("BY")) { return "CARREFOUR"; } 
        else
        if (codigo.equals("BZ")) { return "VALESHOP"; } 
        else
        if (codigo.equals("C0")) { return "SOMARCARD"; } 
        else
        if (codigo.equals("C1")) { return "OMNION"; } 
        else
        if (codigo.equals("C2")) { return "CONDOR"; } 
        else
        if (codigo.equals("C3")) { return "BORBACARD"; } 
        else
        if (codigo.equals("C4")) { return "BPAG"; } 
        else
        if (codigo.equals("C5")) { return "MARISA"; } 
        else
        if (codigo.equals("C6")) { return "STARFICHE"; } 
        else
        if (codigo.equals("C7")) { return "ACE SEGUROS"; } 
        else
        if (codigo.equals("C8")) { return "HOPI HARI"; } 
        else
        if (codigo.equals("C9")) { return "GETNETLAC"; } 
        else
        if (codigo.equals("CA")) { return "UPSIGHT"; } 
        else
        if (codigo.equals("CB")) { return "MAR"; } 
        else
        if (codigo.equals("CC")) { return "FUNCIONAL PBM"; } 
        else
        if (codigo.equals("CD")) { return "PHARMA SYSTEM"; } 
        else
        if (codigo.equals("CE")) { return "NEUS"; } 
        else
        if (codigo.equals("CF")) { return "SICREDI"; } 
        else
        if (codigo.equals("CG")) { return "E-PAY"; } 
        else
        if (codigo.equals("CH")) { return "NSERVICES"; } 
        else
        if (codigo.equals("CI")) { return "CSF"; } 
        else
        if (codigo.equals("CJ")) { return "GRID"; } 
        else
        if (codigo.equals("CK")) { return "A VISTA"; } 
        else
        if (codigo.equals("CL")) { return "ALGORIX"; } 
        else
        if (codigo.equals("CM")) { return "AMEX EMV"; } 
        else
        if (codigo.equals("CN")) { return "COMPREMAX"; } 
        else
        if (codigo.equals("CO")) { return "LIBERCARD"; } 
        else
        if (codigo.equals("CP")) { return "SEICON"; } 
        else
        if (codigo.equals("CQ")) { return "SERASA AUTORIZADOR CRÉDITO"; } 
        else
        if (codigo.equals("CR")) { return "SMARTN"; } 
        else
        if (codigo.equals("CS")) { return "PLATCO"; } 
        else
        if (codigo.equals("CT")) { return "FORTCARD"; } 
        else
        if (codigo.equals("CU")) { return "AMEX AMÉRICA LATINA"; } 
        else
        if (codigo.equals("CV")) { return "VISA AMÉRICA LATINA"; } 
        else
        if (codigo.equals("CW")) { return "REDECARD AMÉRICA LATINA"; } 
        else
        if (codigo.equals("CX")) { return "GOLDENFARMA PBM"; } 
        else
        if (codigo.equals("CY")) { return "GLOBAL PAYMENTS"; } 
        else
        if (codigo.equals("CZ")) { return "ELAVON"; } 
        else
        if (codigo.equals("D0")) { return "CTF"; } 
        else
        if (codigo.equals("D1")) { return "BANESTIK"; } 
        else
        if (codigo.equals("D2")) { return "VISA ARG"; } 
        else
        if (codigo.equals("D3")) { return "AMEX ARG"; } 
        else
        if (codigo.equals("D4")) { return "POSNET ARG"; } 
        else
        if (codigo.equals("D5")) { return "AMEX MÉXICO"; } 
        else
        if (codigo.equals("D6")) { return "ELETROZEMA"; } 
        else
        if (codigo.equals("D7")) { return "BARIGUI"; } 
        else
        if (codigo.equals("D8")) { return "SIMEC"; } 
        else
        if (codigo.equals("D9")) { return "SGF"; } 
        else
        if (codigo.equals("DA")) { return "HUG"; } 
        else
        if (codigo.equals("DB")) { return "CARTÃO CONSIGNUM"; } 
        else
        if (codigo.equals("DC")) { return "DDTOTAL"; } 
        else
        if (codigo.equals("DD")) { return "CARTÃO QUALIDADE"; } 
        else
        if (codigo.equals("DE")) { return "REDECONV"; } 
        else
        if (codigo.equals("DF")) { return "NUTRICARD"; } 
        else
        if (codigo.equals("DG")) { return "DOTZ"; } 
        else
        if (codigo.equals("DH")) { return "PREMIAÇÕES RAIZEN"; } 
        else
        if (codigo.equals("DI")) { return "TROCO SOLIDÁRIO"; } 
        else
        if (codigo.equals("DJ")) { return "AMBEV SÓCIO TORCEDOR"; } 
        else
        if (codigo.equals("DK")) { return "SEMPRE"; } 
        else
        if (codigo.equals("DL")) { return "FIRST DATA"; } 
        else
        if (codigo.equals("DM")) { return "COCIPA"; } 
        else
        if (codigo.equals("DN")) { return "IBI MÉXICO"; } 
        else
        if (codigo.equals("DO")) { return "SIANET"; } 
        else
        if (codigo.equals("DP")) { return "SGCARDS"; } 
        else
        if (codigo.equals("DQ")) { return "CIAGROUP"; } 
        else
        if (codigo.equals("DR")) { return "FILLIP"; } 
        else
        if (codigo.equals("DS")) { return "CONDUCTOR"; } 
        else
        if (codigo.equals("DT")) { return "LTM RAIZEN"; } 
        else
        if (codigo.equals("DU")) { return "INCOMM"; } 
        else
        if (codigo.equals("DV")) { return "VISA PASS FIRST"; } 
        else
        if (codigo.equals("DW")) { return "CENCOSUD"; } 
        else
        if (codigo.equals("DX")) { return "HIPERLIFE"; } 
        else
        if (codigo.equals("DY")) { return "SITPOS"; } 
        else
        if (codigo.equals("DZ")) { return "AGT"; } 
        else
        if (codigo.equals("E0")) { return "MIRA"; } 
        else
        if (codigo.equals("E1")) { return "AMBEV 2 SÓCIO TORCEDOR"; } 
        else
        if (codigo.equals("E2")) { return "JGV"; } 
        else
        if (codigo.equals("E3")) { return "CREDSAT"; } 
        else
        if (codigo.equals("E4")) { return "BRAZILIAN CARD"; } 
        else
        if (codigo.equals("E5")) { return "RIACHUELO"; } 
        else
        if (codigo.equals("E6")) { return "ITS RAIZEN"; } 
        else
        if (codigo.equals("E7")) { return "SIMCRED"; } 
        else
        if (codigo.equals("E8")) { return "BANCRED CARD"; } 
        else
        if (codigo.equals("E9")) { return "CONEKTA"; } 
        else
        if (codigo.equals("EA")) { return "SOFTCARD"; } 
        else
        if (codigo.equals("EB")) { return "ECOPAG"; } 
        else
        if (codigo.equals("EC")) { return "C&A AUTOMAÇÃO IBI"; } 
        else
        if (codigo.equals("ED")) { return "C&A PARCERIAS BRADESCARD"; } 
        else
        if (codigo.equals("EE")) { return "OGLOBA"; } 
        else
        if (codigo.equals("EF")) { return "BANESE VOUCHER"; } 
        else
        if (codigo.equals("EG")) { return "RAPP"; } 
        else
        if (codigo.equals("EH")) { return "MONITORA POS"; } 
        else
        if (codigo.equals("EI")) { return "SOLLUS"; } 
        else
        if (codigo.equals("EJ")) { return "FITCARD"; } 
        else
        if (codigo.equals("EK")) { return "ADIANTI"; } 
        else
        if (codigo.equals("EL")) { return "STONE"; } 
        else
        if (codigo.equals("EM")) { return "DMCARD"; } 
        else
        if (codigo.equals("EN")) { return "ICATU 2"; } 
        else
        if (codigo.equals("EO")) { return "FARMASEG"; } 
        else
        if (codigo.equals("EP")) { return "BIZ"; } 
        else
        if (codigo.equals("EQ")) { return "SEMPARAR RAIZEN"; } 
        else
        if (codigo.equals("ER")) { return "CARDSE"; } 
        else
        if (codigo.equals("ES")) { return "PBM GLOBAL"; } 
        else
        if (codigo.equals("ET")) { return "PAYSMART"; } 
        else
        if (codigo.equals("EU")) { return "MAXXICARD"; } 
        else
        if (codigo.equals("EV")) { return "ONEBOX"; } 
        else
        if (codigo.equals("EW")) { return "CARTO"; } 
        else
        if (codigo.equals("EX")) { return "WAY UP"; } 
        else
        if (codigo.equals("EY")) { return "CANAL_SE"; } 
        else
        if (codigo.equals("EZ")) { return "SODEXO"; } 
        else
        if (codigo.equals("F0")) { return "KREDILIG"; } 
        else
        if (codigo.equals("F1")) { return "SIT_TEMPLATE"; } 
        else
        if (codigo.equals("F2")) { return "GETCARD"; } 
        else
        if (codigo.equals("F3")) { return "CONDUCTORDUP"; } 
        else
        if (codigo.equals("F4")) { return "FTC"; } 
        else
        if (codigo.equals("F5")) { return "CSF_BUREAU"; } 
        else
        if (codigo.equals("F6")) { return "FIDELBRD"; } 
        else
        if (codigo.equals("F7")) { return "ECARDES"; } 
        else
        if (codigo.equals("F8")) { return "ACQUIRER_PROVIDER"; } 
        else
        if (codigo.equals("F9")) { return "MAXISCARD"; } 
        else
        if (codigo.equals("FA")) { return "ELAVON_MEXICO"; } 
        else
        if (codigo.equals("FB")) { return "APTARE"; } 
        else
        if (codigo.equals("FC")) { return "TAPAGO"; } 
        else
        if (codigo.equals("FD")) { return "PAYNET"; } 
        else
        if (codigo.equals("FE")) { return "PLANTAO_CARD"; } 
        else
        if (codigo.equals("FF")) { return "DISCOVER"; } 
        else
        if (codigo.equals("FG")) { return "SAFRA"; } 
        else
        if (codigo.equals("FH")) { return "RTICKET"; } 
        else
        if (codigo.equals("FI")) { return "PISMO"; } 
        else
        if (codigo.equals("FJ")) { return "ZICARD"; } 
        else
        if (codigo.equals("FK")) { return "HS_HERVAL"; } 
        else
        if (codigo.equals("FL")) { return "CTF_FROTA"; } 
        else
        if (codigo.equals("FM")) { return "PAGSEGURO"; } 
        else
        if (codigo.equals("FN")) { return "SIPAG"; } 
        else
        if (codigo.equals("FO")) { return "ITSPAY"; } 
        else
        if (codigo.equals("FP")) { return "TENDENCIA"; } 
        else
        if (codigo.equals("FQ")) { return "VACINA"; } 
        else
        if (codigo.equals("FR")) { return "FORALL"; } 
        else
        if (codigo.equals("FS")) { return "STARKCARD"; } 
        else
        if (codigo.equals("FT")) { return "ADIQ"; } 
        else
        if (codigo.equals("FU")) { return "PICPAY"; } 
        else
        if (codigo.equals("FV")) { return "CONTROLE_HSM"; } 
        else
        if (codigo.equals("FW")) { return "ULTRAGAZ_REVENDA"; } 
        else
        if (codigo.equals("FX")) { return "VIA_CERTA"; } 
        else
        if (codigo.equals("FY")) { return "FIRST_DATA_LAC"; } 
        else
        if (codigo.equals("FZ")) { return "SOFTBOX"; }
        
        // The three-digit codes here are the same literals as in getBandeiraNome's three-digit
        // chain, but the two methods often return different strings for one code. For "000", this
        // method returns a mixed-case label while getBandeiraNome returns a different uppercase
        // one. For "072" both return the same text. Choose the method by the wording the caller
        // needs, not by the code shape. Only a three-character input can match here, because every
        // two-character match has already returned above.
        if (codigo.equals("000")) { return "Cielo"; } 
        else
        if (codigo.equals("001")) { return "Rede"; } 
        else
        if (codigo.equals("004")) { return "Banrisul / Vero"; } 
        else
        if (codigo.equals("006")) { return "CrediShop"; } 
        else
        if (codigo.equals("008")) { return "Tricard / Única"; } 
        else
        if (codigo.equals("009")) { return "Policard / Up"; } 
        else
        if (codigo.equals("011")) { return "Fancard"; } 
        else
        if (codigo.equals("012")) { return "Bancredcard"; } 
        else
        if (codigo.equals("013")) { return "Banesecard"; } 
        else
        if (codigo.equals("014")) { return "Accord"; } 
        else
        if (codigo.equals("015")) { return "Coopercred"; } 
        else
        if (codigo.equals("016")) { return "Orgcard"; } 
        else
        if (codigo.equals("017")) { return "Getnet"; } 
        else
        if (codigo.equals("018")) { return "Rede Estrada"; } 
        else
        if (codigo.equals("019")) { return "Valecard / Ágilli"; } 
        else
        if (codigo.equals("020")) { return "PGWeb"; } 
        else
        if (codigo.equals("021")) { return "Ticket Car"; } 
        else
        if (codigo.equals("022")) { return "Fidelidade Petrobrás"; } 
        else
        if (codigo.equals("023")) { return "Neus"; } 
        else
        if (codigo.equals("025")) { return "Algorix"; } 
        else
        if (codigo.equals("026")) { return "Senff"; } 
        else
        if (codigo.equals("027")) { return "Verycard"; } 
        else
        if (codigo.equals("028")) { return "Fitcard"; } 
        else
        if (codigo.equals("043")) { return "Fillip"; } 
        else
        if (codigo.equals("044")) { return "Cielo (PGWeb)"; } 
        else
        if (codigo.equals("045")) { return "Elavon"; } 
        else
        if (codigo.equals("046")) { return "Libercard"; } 
        else
        if (codigo.equals("047")) { return "RV"; } 
        else
        if (codigo.equals("048")) { return "Adquirência FirstaData / Bin"; } 
        else
        if (codigo.equals("049")) { return "CorBan FirstData"; } 
        else
        if (codigo.equals("050")) { return "Conductor"; } 
        else
        if (codigo.equals("052")) { return "Rede (PGWeb)"; } 
        else
        if (codigo.equals("053")) { return "CredSystem"; } 
        else
        if (codigo.equals("054")) { return "Infocards"; } 
        else
        if (codigo.equals("056")) { return "NDDCargo"; } 
        else
        if (codigo.equals("057")) { return "Vero (PGWeb)"; } 
        else
        if (codigo.equals("058")) { return "Global Payments"; } 
        else
        if (codigo.equals("059")) { return "Gax/3ia"; } 
        else
        if (codigo.equals("060")) { return "Stone"; } 
        else
        if (codigo.equals("061")) { return "DM Card"; } 
        else
        if (codigo.equals("062")) { return "CTF"; } 
        else
        if (codigo.equals("063")) { return "TicketLog"; } 
        else
        if (codigo.equals("064")) { return "Getnet (PGWeb)"; } 
        else
        if (codigo.equals("065")) { return "VC+ / Abastece Aí"; } 
        else
        if (codigo.equals("066")) { return "SafraPay"; } 
        else
        if (codigo.equals("067")) { return "PagSeguro"; } 
        else
        if (codigo.equals("068")) { return "BeBlue"; } 
        else
        if (codigo.equals("069")) { return "Mercado Pago"; } 
        else
        if (codigo.equals("070")) { return "FEPAS / CardSE"; } 
        else
        if (codigo.equals("071")) { return "ACCENTIV"; } 
        else
        if (codigo.equals("072")) { return "ASPEB"; } 
        else
        if (codigo.equals("073")) { return "FLEETCOR FROTA"; } 
        else
        if (codigo.equals("074")) { return "VALLE EXPRESS"; } 
        else
        if (codigo.equals("075")) { return "GOLDI CARD"; } 
        else
        if (codigo.equals("076")) { return "FLEETCOR"; } 
        else
        if (codigo.equals("077")) { return "GREEN CARD"; }
        else
        if (codigo.equals("078")) { return "FLEET CARD"; } 
        else
        if (codigo.equals("079")) { return "DAY CARD"; } 
        else
        if (codigo.equals("080")) { return "GREEN CARD FROTA"; } 
        else
        if (codigo.equals("081")) { return "VERDE CARD"; } 
        else
        if (codigo.equals("082")) { return "HUB PREPAID"; } 
        else
        if (codigo.equals("083")) { return "GOOD CARD"; } 
        else
        if (codigo.equals("084")) { return "JGV"; } 
        else
        if (codigo.equals("085")) { return "RVCARDS"; } 
        else
        if (codigo.equals("086")) { return "REDE USE"; } 
        else
        if (codigo.equals("087")) { return "SOFTLAB"; } 
        else
        if (codigo.equals("088")) { return "NUCASH"; } 
        else
        if (codigo.equals("089")) { return "VELOE"; } 
        else
        if (codigo.equals("090")) { return "IZPAY"; } 
        else
        if (codigo.equals("091")) { return "Banco PAN"; } 
        else
        if (codigo.equals("092")) { return "CorBan REDETREL"; } 
        else
        if (codigo.equals("093")) { return "WIZEO"; } 
        else
        if (codigo.equals("094")) { return "VALOREM"; } 
        else
        if (codigo.equals("095")) { return "Alelo"; } 
        else
        if (codigo.equals("096")) { return "VEE"; } 
        else
        if (codigo.equals("097")) { return "PASSEPAY"; } 
        else
        if (codigo.equals("098")) { return "ITI"; } 
        else
        if (codigo.equals("099")) { return "Ticket"; } 
        else
        if (codigo.equals("100")) { return "Modo de demonstração (PGWeb)"; } 
        else
        if (codigo.equals("101")) { return "C6 Express"; } 
        else
        if (codigo.equals("102")) { return "Ame Digital"; } 
        else
        if (codigo.equals("103")) { return "PagBank"; } 
        else
        if (codigo.equals("104")) { return "Rappi"; } 
        else        
        if (codigo.equals("105")) { return "Senff (PGWeb)"; } 
        else        
        if (codigo.equals("106")) { return "Banesecard (PGWeb)"; } 
        else        
        if (codigo.equals("107")) { return "Alelo"; } 
        else        
        if (codigo.equals("108")) { return "Pix C6"; }
        // This is the fallback for codes neither chain knows, such as "G0", "109" or a lowercase
        // "a0". They return as given, so the result is not always a label.
        return codigo;
    }

    /**
     * Converts a letter-led two-character code into a three-digit number string by its position in
     * a base-36 style sequence. The value is 100 plus 36 times the first letter's distance from A,
     * plus the index of the second character in 0 to 9 followed by A to Z. For example, "B3" gives
     * 100 + 36 + 3 = 139, "CA" gives 100 + 72 + 10 = 182, and "FZ" gives 100 + 180 + 35 = 315. The
     * range "A0" to "FZ" is the same letter-led range getOperadoraNome labels. All results lie
     * between 100 and 315, above every two-digit numeric code.
     */
    public static String getOperadoraCodigo(String sigla) {
        // The branches follow the sequence, so each result is one more than the one before it.
        // Inserting a code anywhere but after "FZ" would mean renumbering, because the numbers are
        // tied to positions. Matching uses case-sensitive equals, so "b3" does not match and falls
        // through to the fallback.
        if (sigla.equals("A0")) { return "100"; }
        else
        if (sigla.equals("A1")) { return "101"; }
        else
        if (sigla.equals("A2")) { return "102"; }
        else
        if (sigla.equals("A3")) { return "103"; }
        else
        if (sigla.equals("A4")) { return "104"; }
        else
        if (sigla.equals("A5")) { return "105"; }
        else
        if (sigla.equals("A6")) { return "106"; }
        else
        if (sigla.equals("A7")) { return "107"; }
        else
        if (sigla.equals("A8")) { return "108"; }
        else
        if (sigla.equals("A9")) { return "109"; }
        else
        if (sigla.equals("AA")) { return "110"; }
        else
        if (sigla.equals("AB")) { return "111"; }
        else
        if (sigla.equals("AC")) { return "112"; }
        else
        if (sigla.equals("AD")) { return "113"; }
        else
        if (sigla.equals("AE")) { return "114"; }
        else
        if (sigla.equals("AF")) { return "115"; }
        else
        if (sigla.equals("AG")) { return "116"; }
        else
        if (sigla.equals("AH")) { return "117"; }
        else
        if (sigla.equals("AI")) { return "118"; }
        else
        if (sigla.equals("AJ")) { return "119"; }
        else
        if (sigla.equals("AK")) { return "120"; }
        else
        if (sigla.equals("AL")) { return "121"; }
        else
        if (sigla.equals("AM")) { return "122"; }
        else
        if (sigla.equals("AN")) { return "123"; }
        else
        if (sigla.equals("AO")) { return "124"; }
        else
        if (sigla.equals("AP")) { return "125"; }
        else
        if (sigla.equals("AQ")) { return "126"; }
        else
        if (sigla.equals("AR")) { return "127"; }
        else
        if (sigla.equals("AS")) { return "128"; }
        else
        if (sigla.equals("AT")) { return "129"; }
        else
        if (sigla.equals("AU")) { return "130"; }
        else
        if (sigla.equals("AV")) { return "131"; }
        else
        if (sigla.equals("AW")) { return "132"; }
        else
        if (sigla.equals("AX")) { return "133"; }
        else
        if (sigla.equals("AY")) { return "134"; }
        else
        if (sigla.equals("AZ")) { return "135"; }
        else
        if (sigla.equals("B0")) { return "136"; }
        else
        if (sigla.equals("B1")) { return "137"; }
        else
        if (sigla.equals("B2")) { return "138"; }
        else
        if (sigla.equals("B3")) { return "139"; }
        else
        if (sigla.equals("B4")) { return "140"; }
        else
        if (sigla.equals("B5")) { return "141"; }
        else
        if (sigla.equals("B6")) { return "142"; }
        else
        if (sigla.equals("B7")) { return "143"; }
        else
        if (sigla.equals("B8")) { return "144"; }
        else
        if (sigla.equals("B9")) { return "145"; }
        else
        if (sigla.equals("BA")) { return "146"; }
        else
        if (sigla.equals("BB")) { return "147"; }
        else
        if (sigla.equals("BC")) { return "148"; }
        else
        if (sigla.equals("BD")) { return "149"; }
        else
        if (sigla.equals("BE")) { return "150"; }
        else
        if (sigla.equals("BF")) { return "151"; }
        else
        if (sigla.equals("BG")) { return "152"; }
        else
        if (sigla.equals("BH")) { return "153"; }
        else
        if (sigla.equals("BI")) { return "154"; }
        else
        if (sigla.equals("BJ")) { return "155"; }
        else
        if (sigla.equals("BK")) { return "156"; }
        else
        if (sigla.equals("BL")) { return "157"; }
        else
        if (sigla.equals("BM")) { return "158"; }
        else
        if (sigla.equals("BN")) { return "159"; }
        else
        if (sigla.equals("BO")) { return "160"; }
        else
        if (sigla.equals("BP")) { return "161"; }
        else
        if (sigla.equals("BQ")) { return "162"; }
        else
        if (sigla.equals("BR")) { return "163"; }
        else
        if (sigla.equals("BS")) { return "164"; }
        else
        if (sigla.equals("BT")) { return "165"; }
        else
        if (sigla.equals("BU")) { return "166"; }
        else
        if (sigla.equals("BV")) { return "167"; }
        else
        if (sigla.equals("BW")) { return "168"; }
        else
        if (sigla.equals("BX")) { return "169"; }
        else
        if (sigla.equals("BY")) { return "170"; }
        else
        if (sigla.equals("BZ")) { return "171"; }
        else
        if (sigla.equals("C0")) { return "172"; }
        else
        if (sigla.equals("C1")) { return "173"; }
        else
        if (sigla.equals("C2")) { return "174"; }
        else
        if (sigla.equals("C3")) { return "175"; }
        else
        if (sigla.equals("C4")) { return "176"; }
        else
        if (sigla.equals("C5")) { return "177"; }
        else
        if (sigla.equals("C6")) { return "178"; }
        else
        if (sigla.equals("C7")) { return "179"; }
        else
        if (sigla.equals("C8")) { return "180"; }
        else
        if (sigla.equals("C9")) { return "181"; }
        else
        if (sigla.equals("CA")) { return "182"; }
        else
        if (sigla.equals("CB")) { return "183"; }
        else
        if (sigla.equals("CC")) { return "184"; }
        else
        if (sigla.equals("CD")) { return "185"; }
        else
        if (sigla.equals("CE")) { return "186"; }
        else
        if (sigla.equals("CF")) { return "187"; }
        else
        if (sigla.equals("CG")) { return "188"; }
        else
        if (sigla.equals("CH")) { return "189"; }
        else
        if (sigla.equals("CI")) { return "190"; }
        else
        if (sigla.equals("CJ")) { return "191"; }
        else
        if (sigla.equals("CK")) { return "192"; }
        else
        if (sigla.equals("CL")) { return "193"; }
        else
        if (sigla.equals("CM")) { return "194"; }
        else
        if (sigla.equals("CN")) { return "195"; }
        else
        if (sigla.equals("CO")) { return "196"; }
        else
        if (sigla.equals("CP")) { return "197"; }
        else
        if (sigla.equals("CQ")) { return "198"; }
        else
        if (sigla.equals("CR")) { return "199"; }
        else
        if (sigla.equals("CS")) { return "200"; }
        else
        if (sigla.equals("CT")) { return "201"; }
        else
        if (sigla.equals("CU")) { return "202"; }
        else
        if (sigla.equals("CV")) { return "203"; }
        else
        if (sigla.equals("CW")) { return "204"; }
        else
        if (sigla.equals("CX")) { return "205"; }
        else
        if (sigla.equals("CY")) { return "206"; }
        else
        if (sigla.equals("CZ")) { return "207"; }
        else
        if (sigla.equals("D0")) { return "208"; }
        else
        if (sigla.equals("D1")) { return "209"; }
        else
        if (sigla.equals("D2")) { return "210"; }
        else
        if (sigla.equals("D3")) { return "211"; }
        else
        if (sigla.equals("D4")) { return "212"; }
        else
        if (sigla.equals("D5")) { return "213"; }
        else
        if (sigla.equals("D6")) { return "214"; }
        else
        if (sigla.equals("D7")) { return "215"; }
        else
        if (sigla.equals("D8")) { return "216"; }
        else
        if (sigla.equals("D9")) { return "217"; }
        else
        if (sigla.equals("DA")) { return "218"; }
        else
        if (sigla.equals("DB")) { return "219"; }
        else
        if (sigla.equals("DC")) { return "220"; }
        else
        if (sigla.equals("DD")) { return "221"; }
        else
        if (sigla.equals("DE")) { return "222"; }
        else
        if (sigla.equals("DF")) { return "223"; }
        else
        if (sigla.equals("DG")) { return "224"; }
        else
        if (sigla.equals("DH")) { return "225"; }
        else
        if (sigla.equals("DI")) { return "226"; }
        else
        if (sigla.equals("DJ")) { return "227"; }
        else
        if (sigla.equals("DK")) { return "228"; }
        else
        if (sigla.equals("DL")) { return "229"; }
        else
        if (sigla.equals("DM")) { return "230"; }
        else
        if (sigla.equals("DN")) { return "231"; }
        else
        if (sigla.equals("DO")) { return "232"; }
        else
        if (sigla.equals("DP")) { return "233"; }
        else
        if (sigla.equals("DQ")) { return "234"; }
        else
        if (sigla.equals("DR")) { return "235"; }
        else
        if (sigla.equals("DS")) { return "236"; }
        else
        if (sigla.equals("DT")) { return "237"; }
        else
        if (sigla.equals("DU")) { return "238"; }
        else
        if (sigla.equals("DV")) { return "239"; }
        else
        if (sigla.equals("DW")) { return "240"; }
        else
        if (sigla.equals("DX")) { return "241"; }
        else
        if (sigla.equals("DY")) { return "242"; }
        else
        if (sigla.equals("DZ")) { return "243"; }
        else
        if (sigla.equals("E0")) { return "244"; }
        else
        if (sigla.equals("E1")) { return "245"; }
        else
        if (sigla.equals("E2")) { return "246"; }
        else
        if (sigla.equals("E3")) { return "247"; }
        else
        if (sigla.equals("E4")) { return "248"; }
        else
        if (sigla.equals("E5")) { return "249"; }
        else
        if (sigla.equals("E6")) { return "250"; }
        else
        if (sigla.equals("E7")) { return "251"; }
        else
        if (sigla.equals("E8")) { return "252"; }
        else
        if (sigla.equals("E9")) { return "253"; }
        else
        if (sigla.equals("EA")) { return "254"; }
        else
        if (sigla.equals("EB")) { return "255"; }
        else
        if (sigla.equals("EC")) { return "256"; }
        else
        if (sigla.equals("ED")) { return "257"; }
        else
        if (sigla.equals("EE")) { return "258"; }
        else
        if (sigla.equals("EF")) { return "259"; }
        else
        if (sigla.equals("EG")) { return "260"; }
        else
        if (sigla.equals("EH")) { return "261"; }
        else
        if (sigla.equals("EI")) { return "262"; }
        else
        if (sigla.equals("EJ")) { return "263"; }
        else
        if (sigla.equals("EK")) { return "264"; }
        else
        if (sigla.equals("EL")) { return "265"; }
        else
        if (sigla.equals("EM")) { return "266"; }
        else
        if (sigla.equals("EN")) { return "267"; }
        else
        if (sigla.equals("EO")) { return "268"; }
        else
        if (sigla.equals("EP")) { return "269"; }
        else
        if (sigla.equals("EQ")) { return "270"; }
        else
        if (sigla.equals("ER")) { return "271"; }
        else
        if (sigla.equals("ES")) { return "272"; }
        else
        if (sigla.equals("ET")) { return "273"; }
        else
        if (sigla.equals("EU")) { return "274"; }
        else
        if (sigla.equals("EV")) { return "275"; }
        else
        if (sigla.equals("EW")) { return "276"; }
        else
        if (sigla.equals("EX")) { return "277"; }
        else
        if (sigla.equals("EY")) { return "278"; }
        else
        if (sigla.equals("EZ")) { return "279"; }
        else
        if (sigla.equals("F0")) { return "280"; }
        else
        if (sigla.equals("F1")) { return "281"; }
        else
        if (sigla.equals("F2")) { return "282"; }
        else
        if (sigla.equals("F3")) { return "283"; }
        else
        if (sigla.equals("F4")) { return "284"; }
        else
        if (sigla.equals("F5")) { return "285"; }
        else
        if (sigla.equals("F6")) { return "286"; }
        else
        if (sigla.equals("F7")) { return "287"; }
        else
        if (sigla.equals("F8")) { return "288"; }
        else
        if (sigla.equals("F9")) { return "289"; }
        else
        if (sigla.equals("FA")) { return "290"; }
        else
        if (sigla.equals("FB")) { return "291"; }
        else
        if (sigla.equals("FC")) { return "292"; }
        else
        if (sigla.equals("FD")) { return "293"; }
        else
        if (sigla.equals("FE")) { return "294"; }
        else
        if (sigla.equals("FF")) { return "295"; }
        else
        if (sigla.equals("FG")) { return "296"; }
        else
        if (sigla.equals("FH")) { return "297"; }
        else
        if (sigla.equals("FI")) { return "298"; }
        else
        if (sigla.equals("FJ")) { return "299"; }
        else
        if (sigla.equals("FK")) { return "300"; }
        else
        if (sigla.equals("FL")) { return "301"; }
        else
        if (sigla.equals("FM")) { return "302"; }
        else
        if (sigla.equals("FN")) { return "303"; }
        else
        if (sigla.equals("FO")) { return "304"; }
        else
        if (sigla.equals("FP")) { return "305"; }
        else
        if (sigla.equals("FQ")) { return "306"; }
        else
        if (sigla.equals("FR")) { return "307"; }
        else
        if (sigla.equals("FS")) { return "308"; }
        else
        if (sigla.equals("FT")) { return "309"; }
        else
        if (sigla.equals("FU")) { return "310"; }
        else
        if (sigla.equals("FV")) { return "311"; }
        else
        if (sigla.equals("FW")) { return "312"; }
        else
        if (sigla.equals("FX")) { return "313"; }
        else
        if (sigla.equals("FY")) { return "314"; }
        else
        if (sigla.equals("FZ")) { return "315"; }
        // This is the fallback for anything outside "A0" to "FZ". For example, "05" stays "05" and
        // "G0" stays "G0". A numeric code that passes through unchanged keeps its two digits and
        // cannot clash with the 100 to 315 range produced above.
        return sigla;
    }

    /**
     * Maps a payment-type code to a form code: "17" gives "8", the empty string gives an empty
     * string, and every other value gives "1", including unknown or malformed codes. The default
     * is a real code ("1") rather than a marker, so a caller cannot tell an unrecognised input
     * from a recognised one by the result alone.
     */
    public static String getFormaDePagamentoPayGo(String codTPag) {
        // Only the exact string "17" matches here. A code with spaces, such as " 17" or "17 ",
        // falls through to the default "1".
        if (codTPag.equals("17")) {
            return "8";
        } 
        else if (codTPag.equals("")) {
            return "";
        }
        // This default is reached for common codes as well as unknown ones. For example, "03",
        // "04" and "99" all yield "1" here.
        return "1";
    }

    /**
     * Collapses two-digit payment-type codes into a one-digit type: "03" gives "1", "04" gives
     * "2", "10" through "13" give "3", and anything else gives "0". The leading zero matters: "3"
     * and "4" are not recognised and give "0".
     */
    public static String getTipoDePagamentoPayGo(String tPag) {
        if (tPag.equals("03")) {
            return "1";
        } else if (tPag.equals("04")) {
            return "2";
        } else if (tPag.equals("10")) {
            // The four consecutive codes "10", "11", "12" and "13" share the result "3", though
            // each has its own branch. A neighbouring code such as "14" is outside the group and
            // yields "0".
            return "3";
        } else if (tPag.equals("11")) {
            return "3";
        } else if (tPag.equals("12")) {
            return "3";
        } else if (tPag.equals("13")) {
            return "3";
        }
        // "0" is the fallback. It is also what the empty string and "17" get here, even though
        // getFormaDePagamentoPayGo gives both of those their own results.
        return "0";
    }

    /**
     * Maps "03" to "1", "04" to "2" and every other code to "0". For those two values it reverses
     * getTipoDeCartaoTefElgin: "03" here gives "1", and "1" there gives "03" again. The codes "10"
     * to "13", which getTipoDePagamentoPayGo groups as "3", get "0" here.
     */
    public static String getFormaDePagamentoTefElgin(String codTPag) {
        if (codTPag.equals("03")) {
            return "1";
        } 
        else if (codTPag.equals("04")) {
            return "2";
        }
        // The default "0" differs from getTipoDeCartaoTefElgin's empty-string default. An unknown
        // code sent through both methods therefore becomes "0" and then "", not the original
        // value.
        return "0";
    }

    /**
     * Turns "1" into "03" and "2" into "04". The value "3" and every other input, including "0",
     * give an empty string. The outputs are in the two-digit form that
     * getFormaDePagamentoTefElgin, getTipoDePagamentoPayGo and getTipoDePagamentoCappta compare
     * against.
     */
    public static String getTipoDeCartaoTefElgin(String tipoDeCarao) {
        if (tipoDeCarao.equals("1")) {
            return "03";
        }
        else if (tipoDeCarao.equals("2")) {
            return "04";
        } 
        else if (tipoDeCarao.equals("3")) {
            return "";
        } 
        // Unrecognised values, and "0" produced by getFormaDePagamentoTefElgin for an unknown
        // code, end up here as an empty string.
        return "";
    }

    /**
     * Maps payment-type codes to "1" to "5": "03" gives "1", "04" gives "2", "99" gives "3", any
     * of "10" to "13" gives "4", and "05" gives "5". Unknown codes give an empty string rather
     * than "0", so callers should test for emptiness. The same group "10" to "13" that
     * getTipoDePagamentoPayGo maps to "3" lands on "4" here, while "3" belongs to "99".
     */
    public static String getTipoDePagamentoCappta(String tPag) {
        if (tPag.equals("03")) {
            return "1";
        } else if (tPag.equals("04")) {
            return "2";
        } else if (tPag.equals("99")) {
            return "3";
        } else if (tPag.equals("10") || tPag.equals("11") || tPag.equals("12") || tPag.equals("13")) {
            // One branch covers four codes joined with ||. The comparisons stop at the first true
            // one, so "10" costs one comparison and "13" costs four. Adding a fifth code to this
            // group means adding another alternative here, not another branch.
            return "4";
        } else if (tPag.equals("05")) {
            return "5";
        }
        // The empty string is the only no-match result. For example, "17" and "01" both return "".
        return "";
    }

    /**
     * Picks a form code from the payment-type code and the instalment string. "03" with parcela
     * "1" gives "10", "03" with any other parcela gives "11", "04" gives "20" whatever parcela
     * holds, and every other code gives "0". parcela is compared exactly, so "01" or " 1" are not
     * equal to "1" and produce "11". Because && skips its right side when the left is false,
     * parcela is read only when codTPag is "03". With "03", a null parcela throws
     * NullPointerException; with any other code a null parcela is never touched.
     */
    public static String getFormaDePagamentoTefDestaxa(String codTPag, String parcela) {
        if (codTPag.equals("03") && parcela.equals("1")) {
            // Any parcela other than exactly "1" arrives here, including "0", "" and "01". For
            // example, ("03", "3") gives "11" and ("03", "01") gives "11" too.
            return "10";
        } else if (codTPag.equals("03") && !parcela.equals("1")) {
            return "11";
        } else if (codTPag.equals("04")) {
            // The instalment value plays no part for "04": ("04", "6") and ("04", "1") both give
            // "20".
            return "20";
        }
        // This is the fallback for every code other than "03" and "04". For example, ("05", "1")
        // gives "0".
        return "0";
    }

    /**
     * Maps "03" to "0", "04" to "1", "05" to "2" and "17" to "5"; other codes give "". Here "0" is
     * a real result, for "03", unlike getFormaDePagamentoTefElgin where "0" marks no match. In
     * this method only the empty string means the code was not recognised.
     */
    public static String getTipoTransacaoTefMultipluscard(String codTPag) {

        if (codTPag.equals("03")) {
            return "0";
        } else if (codTPag.equals("04")) {
            return "1";
        } else if (codTPag.equals("05")) {
            return "2";
        } else if (codTPag.equals("17")) {
            return "5";
        }
        // Unknown codes, such as "99" or "10", return an empty string, which is distinct from
        // every mapped result.
        return "";
    }

    /**
     * Works in both directions over one fixed list of 32 labels: a numeric string from "1" to "32"
     * returns its label, and a label returns its number. Numbers are tested first with exact
     * equals, and labels afterwards with equalsIgnoreCase. Label case therefore does not matter,
     * but a number must have no padding: "07" is not "7" and comes back unchanged. Each number
     * maps to a label that maps back to the same number, so converting twice returns the original
     * number. A label converted twice returns in this method's own capitalisation.
     */
    public static String getCodigoBandeiraTefDestaxa(String codigoBandeira) {

        // The numeric side compares text, not values, so "1" and "10" are separate branches and
        // their order does not change any result. A numeric string with a plus sign or spaces
        // matches neither side.
        if (codigoBandeira.equals("1")) {
            return "Alelo";
        } else if (codigoBandeira.equals("2")) {
            return "Amex";
        } else if (codigoBandeira.equals("3")) {
            return "Banescard";
        } else if (codigoBandeira.equals("4")) {
            return "Banesecard";
        } else if (codigoBandeira.equals("5")) {
            return "Banrisul";
        } else if (codigoBandeira.equals("6")) {
            return "Ben";
        } else if (codigoBandeira.equals("7")) {
            return "Cabal";
        } else if (codigoBandeira.equals("8")) {
            return "Coopercard";
        } else if (codigoBandeira.equals("9")) {
            return "Credsystem";
        } else if (codigoBandeira.equals("10")) {
            return "Credz";
        } else if (codigoBandeira.equals("11")) {
            return "Diners";
        } else if (codigoBandeira.equals("12")) {
            return "Elo";
        } else if (codigoBandeira.equals("13")) {
            return "Goodcard";
        } else if (codigoBandeira.equals("14")) {
            return "Greencard";
        } else if (codigoBandeira.equals("15")) {
            return "Hipercard";
        } else if (codigoBandeira.equals("16")) {
            return "JCB";
        } else if (codigoBandeira.equals("17")) {
            return "Mais";
        } else if (codigoBandeira.equals("18")) {
            return "Mastercard";
        } else if (codigoBandeira.equals("19")) {
            return "Maxxvan";
        } else if (codigoBandeira.equals("20")) {
            return "Nutricash";
        } else if (codigoBandeira.equals("21")) {
            return "Policard";
        } else if (codigoBandeira.equals("22")) {
            return "Senff";
        } else if (codigoBandeira.equals("23")) {
            return "Sicredi";
        } else if (codigoBandeira.equals("24")) {
            return "Sodexo";
        } else if (codigoBandeira.equals("25")) {
            return "Sorocred";
        } else if (codigoBandeira.equals("26")) {
            return "Ticket";
        } else if (codigoBandeira.equals("27")) {
            return "Up";
        } else if (codigoBandeira.equals("28")) {
            return "Valecard";
        } else if (codigoBandeira.equals("29")) {
            return "Verdecard";
        } else if (codigoBandeira.equals("30")) {
            return "Verocheque";
        } else if (codigoBandeira.equals("31")) {
            return "Visa";
        } else if (codigoBandeira.equals("32")) {
            return "VR";

        } else if (codigoBandeira.equalsIgnoreCase("Alelo")) {
            // The label side is reached only after none of the 32 numeric literals matched.
            // equalsIgnoreCase accepts any mix of case, so the all-uppercase form of the label
            // returned for "26" gives back "26". Leading or trailing spaces still prevent a match.
            return "1";
        } else if (codigoBandeira.equalsIgnoreCase("Amex")) {
            return "2";
        } else if (codigoBandeira.equalsIgnoreCase("Banescard")) {
            return "3";
        } else if (codigoBandeira.equalsIgnoreCase("Banesecard")) {
            return "4";
        } else if (codigoBandeira.equalsIgnoreCase("Banrisul")) {
            return "5";
        } else if (codigoBandeira.equalsIgnoreCase("Ben")) {
            return "6";
        } else if (codigoBandeira.equalsIgnoreCase("Cabal")) {
            return "7";
        } else if (codigoBandeira.equalsIgnoreCase("Coopercard")) {
            return "8";
        } else if (codigoBandeira.equalsIgnoreCase("Credsystem")) {
            return "9";
        } else if (codigoBandeira.equalsIgnoreCase("Credz")) {
            return "10";
        } else if (codigoBandeira.equalsIgnoreCase("Diners")) {
            return "11";
        } else if (codigoBandeira.equalsIgnoreCase("Elo")) {
            return "12";
        } else if (codigoBandeira.equalsIgnoreCase("Goodcard")) {
            return "13";
        } else if (codigoBandeira.equalsIgnoreCase("Greencard")) {
            return "14";
        } else if (codigoBandeira.equalsIgnoreCase("Hipercard")) {
            return "15";
        } else if (codigoBandeira.equalsIgnoreCase("JCB")) {
            return "16";
        } else if (codigoBandeira.equalsIgnoreCase("Mais")) {
            return "17";
        } else if (codigoBandeira.equalsIgnoreCase("Mastercard")) {
            return "18";
        } else if (codigoBandeira.equalsIgnoreCase("Maxxvan")) {
            return "19";
        } else if (codigoBandeira.equalsIgnoreCase("Nutricash")) {
            return "20";
        } else if (codigoBandeira.equalsIgnoreCase("Policard")) {
            return "21";
        } else if (codigoBandeira.equalsIgnoreCase("Senff")) {
            return "22";
        } else if (codigoBandeira.equalsIgnoreCase("Sicredi")) {
            return "23";
        } else if (codigoBandeira.equalsIgnoreCase("Sodexo")) {
            return "24";
        } else if (codigoBandeira.equalsIgnoreCase("Sorocred")) {
            return "25";
        } else if (codigoBandeira.equalsIgnoreCase("Ticket")) {
            return "26";
        } else if (codigoBandeira.equalsIgnoreCase("Up")) {
            return "27";
        } else if (codigoBandeira.equalsIgnoreCase("Valecard")) {
            return "28";
        } else if (codigoBandeira.equalsIgnoreCase("Verdecard")) {
            return "29";
        } else if (codigoBandeira.equalsIgnoreCase("Verocheque")) {
            return "30";
        } else if (codigoBandeira.equalsIgnoreCase("Visa")) {
            return "31";
        } else if (codigoBandeira.equalsIgnoreCase("VR")) {
            return "32";
        }
        // This is the fallback for input that is neither a listed number nor a listed label, such
        // as "33", "0", "07" or a label with extra spaces; it is returned exactly as given.
        return codigoBandeira;
    }

    /**
     * Maps "1" to "03" and "2" to "04", turns "3" into an empty string, and returns any other
     * value unchanged. Its outputs "03" and "04" are codes that getFormaDePagamentoTefElgin
     * recognises, so "1" passed here and then there comes back as "1". Unlike
     * getTipoDeCartaoTefElgin, which empties unknown values, this method passes them through: "5"
     * stays "5" and "03" stays "03".
     */
    public static String getTipoModalidadeTransacaoTefDestaxa(String modalidadeTransacao) {
        if (modalidadeTransacao.equals("1")) {
            return "03";
        } else if (modalidadeTransacao.equals("2")) {
            return "04";
        } else if (modalidadeTransacao.equals("3")) {
            // "3" is the only input that this method turns into an empty string. An empty input
            // also comes back empty, through the unchanged-value fallback below.
            return "";
        }
        return modalidadeTransacao;
    }

    // Formats the value with two decimals and strips the grouping and decimal separators.
    public static String formatoReal2CasaStringSemPontuacao(double valor) {
        // A new DecimalFormat is built on each call, so concurrent callers never share one
        // formatter. The pattern forces at least one integer digit and exactly two fraction
        // digits. The separator characters come from the default locale, which is why both '.' and
        // ',' are removed below instead of one known character. Rounding to two places follows
        // DecimalFormat's default HALF_EVEN mode.
        DecimalFormat df = new DecimalFormat("###,##0.00");
        // For example, 1234.5 formats as "1.234,50" in a locale that groups with '.' and marks
        // decimals with ',', or as "1,234.50" in one that does the reverse. Either way the two
        // replacements leave "123450", the amount in hundredths.
        String format = df.format(valor);
        // Only '.' and ',' are stripped, so a minus sign survives: -5 formats as "-5.00" and ends
        // as "-500". Zero gives "000", because the pattern keeps one integer digit plus two
        // decimals.
        format = format.replace(".", "");
        format = format.replace(",", "");
        // In locales whose separators are '.' and ',', a finite non-negative amount yields a
        // string of at least three digits. For example, 0.05 gives "005" and 12 gives "1200", so
        // the result can be read directly as a count of hundredths.
        return format;
    }
}
