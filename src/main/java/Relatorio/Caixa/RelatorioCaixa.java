/*
 * Builds cash and sales reports and shows each one in a maximized JasperReports viewer window. Two
 * methods assemble a fixed-width text body themselves: they run SQL through the inherited
 * connection and query helper, pad each row with the Funcoes alignment helpers, and pass the
 * finished string to a compiled template as a single parameter. The other two only forward their
 * filters as template parameters and leave all querying to the template. Every method fills its
 * report from a `.jasper` file in the `rel` folder under the working directory, using a fresh
 * GenericDAO connection.
 */
package Relatorio.Caixa;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * Extends GenericDAO only to reuse `getConnection()` and `pesquisar(...)`; it holds no fields, so
 * each call is independent of earlier calls.
 */
public class RelatorioCaixa extends GenericDAO {

    /**
     * Builds one text block per cash session in `caixadet` and puts all of them into the `rel`
     * parameter of REL_CAIXA_SINTETICO. `id_caixa` is bound to a LIKE, so a `%` pattern matches
     * every cashier. Dates are compared with `date(data_hora_abertura)`, so both ends of the range
     * are whole days. `status` must be empty or one of the two closing-time filters accepted
     * below. `empresas` is only passed to the template as a parameter and does not filter the
     * session query.
     */
    public void fluxoCaixa(String empresas, String id_caixa, String dataInicial, String dataFinal, String status) throws Exception {

        // Holds the per-payment-method net for the RESUMO section. Keys are payment names, and
        // because this is a TreeMap the rows print alphabetically rather than in query order.
        TreeMap<String, Double> mapaResumo = new TreeMap<>();
        // `status` is appended to the SQL as text, so only three forms pass this check: blank,
        // `and c.data_hora_fechamento is null` (open sessions) and `and c.data_hora_fechamento <>
        // ''`. The optional group lets an all-space value pass, because the value is trimmed
        // before the match. Any other value throws before a statement is prepared.
        if (!status.trim().matches("(and c\\.data_hora_fechamento (is null|<> ''))?")) {
            throw new IllegalArgumentException("status");
        }
        // Three values are bound as parameters, and the scalar subselects turn the operator and
        // supervisor ids into logins. `order by id desc` puts the newest session first in the
        // report.
        PreparedStatement stmtCxdet = getConnection().prepareStatement("SELECT *,(select login from usuario where id = c.id_operador) operador,(select login from usuario where id = c.id_supervisor) supervisor FROM caixadet c where id_caixa like ? and "
                + "date(data_hora_abertura) between ? and ? " + status + " order by id desc;");
        stmtCxdet.setString(1, id_caixa);
        stmtCxdet.setString(2, dataInicial);
        stmtCxdet.setString(3, dataFinal);
        ResultSet cxdet = stmtCxdet.executeQuery();

        // Accumulates the text of every session. It is not reset inside the loop, so later
        // sessions are appended below earlier ones.
        String linha = "";
        double totalEntradas = 0d;
        double totalSaidas = 0d;
        double totalResumo = 0d;
        // Each row is one session. The totals and the summary map are cleared at the top of every
        // pass, so no figure carries over from the previous session's block.
        while (cxdet.next()) {
            totalEntradas = 0d;
            totalSaidas = 0d;
            totalResumo = 0d;
            mapaResumo.clear();

            linha = linha + "********************************************************************************************\n";
            String dataAbertura = cxdet.getString("data_hora_abertura");
            String dataFechamento = cxdet.getString("data_hora_fechamento");
            linha = linha + "CAIXA          : " + cxdet.getString("id_caixa") + "   OPERADOR: " + cxdet.getString("operador") + "   SUPERVISOR: " + cxdet.getString("supervisor") + "    COD.MOV :" + Funcoes.formatoCodigo4(cxdet.getInt("id")) + "\n";
            // Splits the timestamp on its single space: part 0 is the date handed to
            // `formataData`, and part 1 is the time printed as is.
            linha = linha + "PERIODO INICIAL: " + Funcoes.formataData(dataAbertura.split(" ")[0], "B", true) + " " + dataAbertura.split(" ")[1] + "\n";

            // An open session has no closing time. The server's current date-time replaces it, so
            // every period query below runs from the opening up to now.
            if (dataFechamento == null) {
                linha = linha + "PERIODO FINAL  : (CAIXA ABERTO) (CAIXA ABERTO)\n";
                dataFechamento = Funcoes.getDataHoraSrv();
            } else {
                linha = linha + "PERIODO FINAL  : " + Funcoes.formataData(dataFechamento.split(" ")[0], "B", true) + " " + dataFechamento.split(" ")[1] + "\n";
            }
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                            ENTRADAS                                        \n";

            // Each section query uses the session's own opening and closing times and its
            // `id_caixa`, so movements of other sessions of the same cashier fall outside the
            // window. The first result column is the amount in each of these queries.
            ResultSet ac = pesquisar("select valor ac, (select nome from pagamento where id =r.id_pagamento ) pgt, count(r.id_pagamento) cont from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('AC') and id_caixa like '" + cxdet.getString("id_caixa") + "' ");
            while (ac.next()) {
                linha = linha + Funcoes.algLeft("(AC) " + ac.getString("pgt"), 30) + Funcoes.algRight(ac.getString("cont"), 16) + Funcoes.algRight(Funcoes.formatoReal(ac.getDouble(1)), 43) + "\n";
                totalEntradas = totalEntradas + ac.getDouble(1);
            }

            // One row per payment method, with the summed value and the number of receipts. The
            // widths 30 + 16 + 43 give an 89-character line under the 92-character separators.
            ResultSet vn = pesquisar("select sum(valor) as vn,(select nome from pagamento where id =r.id_pagamento ) pgt, count(r.id_pagamento) cont from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('VN') and id_caixa like '" + cxdet.getString("id_caixa") + "' group by id_pagamento;");

            while (vn.next()) {
                linha = linha + Funcoes.algLeft("(VN) " + vn.getString("pgt"), 30) + Funcoes.algRight(vn.getString("cont"), 16) + Funcoes.algRight(Funcoes.formatoReal(vn.getDouble(1)), 43) + "\n";
                totalEntradas = totalEntradas + vn.getDouble(1);
            }

            // VF is listed the same way as VN, and its sums also go into the ENTRADAS total.
            ResultSet vf = pesquisar("select sum(valor) as vn,(select nome from pagamento where id =r.id_pagamento ) pgt, count(r.id_pagamento) cont from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('VF') and id_caixa like '" + cxdet.getString("id_caixa") + "' group by id_pagamento;");

            while (vf.next()) {
                linha = linha + Funcoes.algLeft("(VF) " + vf.getString("pgt"), 30) + Funcoes.algRight(vf.getString("cont"), 16) + Funcoes.algRight(Funcoes.formatoReal(vf.getDouble(1)), 43) + "\n";
                totalEntradas = totalEntradas + vf.getDouble(1);
            }

            // FV is totalled here per payment method, and listed again per customer in the (FV)
            // RECEBIMENTOS section further down.
            ResultSet fv = pesquisar("select sum(valor) as vn,(select nome from pagamento where id =r.id_pagamento ) pgt, count(r.id_pagamento) cont from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('FV') and id_caixa like '" + cxdet.getString("id_caixa") + "' group by id_pagamento;");

            while (fv.next()) {
                linha = linha + Funcoes.algLeft("(FV) " + fv.getString("pgt"), 30) + Funcoes.algRight(fv.getString("cont"), 16) + Funcoes.algRight(Funcoes.formatoReal(fv.getDouble(1)), 43) + "\n";
                totalEntradas = totalEntradas + fv.getDouble(1);
            }

            // Supplies are listed one receipt at a time with their `referente` text, not grouped.
            ResultSet su = pesquisar("select valor,referente,(select nome from pagamento where id = r.id_pagamento ) pgt  from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('SU') and id_caixa like '" + cxdet.getString("id_caixa") + "';");

            while (su.next()) {
                // A reference longer than 25 characters is cut to its first 24. A 30-character
                // text becomes 24 characters, while a 25-character one is kept whole. Newlines are
                // then turned into spaces so each entry stays on one printed line.
                String ref = su.getString(2).length() > 25 ? su.getString(2).substring(0, 24) : su.getString(2);
                ref = ref.replaceAll("\n", " ").toUpperCase();
                linha = linha + Funcoes.algLeft("(SU) " + su.getString("pgt"), 30) + Funcoes.algRight(ref + " - " + Funcoes.formatoReal(su.getDouble(1)), 60) + "\n";
                totalEntradas = totalEntradas + su.getDouble(1);
            }

            // The leading space plus a 90-wide right alignment places the total under the value
            // column.
            linha = linha + " " + Funcoes.algRight(Funcoes.formatoReal(totalEntradas), 90) + "\n";
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                             SAIDAS                                         \n";

            // Withdrawals only add to `totalSaidas`. They are not subtracted from `totalEntradas`;
            // the netting happens only in the RESUMO map.
            ResultSet sa = pesquisar("select valor,referente,(select nome from pagamento where id = r.id_pagamento ) pgt from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('SA') and id_caixa like '" + cxdet.getString("id_caixa") + "';");
            while (sa.next()) {

                // Same cut rule as for supplies, but at 52 characters when the text exceeds 53,
                // and lowercased instead of uppercased.
                String ref = sa.getString(2).length() > 53 ? sa.getString(2).substring(0, 52) : sa.getString(2);
                ref = ref.replaceAll("\n", " ").toLowerCase();
                linha = linha + Funcoes.algLeft("(SA) " + sa.getString("pgt"), 30) + Funcoes.algRight(ref + " -- " + Funcoes.formatoReal(sa.getDouble(1)), 60) + "\n";
                totalSaidas = totalSaidas + sa.getDouble(1);
            }

            linha = linha + " " + Funcoes.algRight(Funcoes.formatoReal(totalSaidas), 90) + "\n";
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                             RESUMO                                         \n";

            // Sums every incoming type (VN, SU, AC, FV, VF) per payment method. This result set is
            // read here and rewound later for the FORMA DE PAGAMENTO section, so it must stay open
            // until then.
            ResultSet entradasResumo = pesquisar("select sum(valor) as valor,(select nome from pagamento where id =r.id_pagamento ) pgt  from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('VN','SU','AC','FV','VF') and id_caixa like '" + cxdet.getString("id_caixa") + "' group by id_pagamento order by id_pagamento;");
            while (entradasResumo.next()) {
                mapaResumo.put(entradasResumo.getString(2), entradasResumo.getDouble(1));
            }

            ResultSet saidasResumo = pesquisar("select sum(valor) as vn,(select nome from pagamento where id =r.id_pagamento ) pgt  from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('SA') and id_caixa like '" + cxdet.getString("id_caixa") + "' group by id_pagamento order by id_pagamento;");

            // Nets withdrawals per method name. If Dinheiro had 500.00 in and 120.00 out, its
            // entry becomes 380.00. A method with no incoming entry is stored with its withdrawal
            // sum as read.
            while (saidasResumo.next()) {
                Double get = mapaResumo.get(saidasResumo.getString(2));

                if (get == null) {
                    mapaResumo.put(saidasResumo.getString(2), saidasResumo.getDouble(1));
                    continue;
                }
                get = get - saidasResumo.getDouble(1);
                mapaResumo.put(saidasResumo.getString(2), get);
            }
            Set set = mapaResumo.entrySet();

            Iterator i = set.iterator();
            // Prints each net in alphabetical order of method name, and adds it to `totalResumo`
            // for the line that follows.
            while (i.hasNext()) {
                Map.Entry me = (Map.Entry) i.next();
                linha = linha + Funcoes.algLeft(me.getKey().toString(), 30) + Funcoes.algRight(Funcoes.formatoReal((Double) me.getValue()) + "", 60) + "\n";
                totalResumo = totalResumo + (Double) me.getValue();
            }

            linha = linha + " " + Funcoes.algRight(Funcoes.formatoReal(totalResumo), 90) + "\n";
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                          VN CANCELADAS                                     \n";

            // Lists canceled sales (status VC) in the session window. Columns are read by
            // table-qualified labels such as `v.id`. The total adds column 2, which is
            // `v.sub_total` in this select list.
            ResultSet vc = pesquisar("select (select nome from cliente where id = v.id_cliente) cliente ,v.sub_total,v.id,emissor,valor_recadado from venda v where v.id_caixa like '" + cxdet.getString("id_caixa") + "' and status in ('VC') and data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' ;");
            double totalVc = 0d;
            while (vc.next()) {
                linha = linha + Funcoes.algLeft("(" + Funcoes.getEmissor(vc.getString("v.emissor")) + ") ", 4) + Funcoes.algLeft(Funcoes.formatoCodigo9(vc.getInt("v.id")), 10) + Funcoes.algLeft(vc.getString("cliente"), 42) + Funcoes.algRight(Funcoes.formatoReal(vc.getDouble("v.sub_total")), 32) + "\n";
                totalVc = totalVc + vc.getDouble(2);
            }
            linha = linha + " " + Funcoes.algRight(Funcoes.formatoReal(totalVc), 90) + "\n";
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                          VCT CANCELADAS                                    \n";

            // Same layout for status VCT. Here the total is read by label rather than by position.
            ResultSet vct = pesquisar("select (select nome from cliente where id = v.id_cliente) cliente ,v.sub_total,v.id,emissor from venda v where v.id_caixa like '" + cxdet.getString("id_caixa") + "' and status in ('VCT') and data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' ;");
            double totalVCT = 0d;
            while (vct.next()) {
                linha = linha + Funcoes.algLeft("(" + Funcoes.getEmissor(vct.getString("v.emissor")) + ") ", 4) + Funcoes.algLeft(Funcoes.formatoCodigo9(vct.getInt("v.id")), 10) + Funcoes.algLeft(vct.getString("cliente"), 42) + Funcoes.algRight(Funcoes.formatoReal(vct.getDouble("v.sub_total")), 32) + "\n";
                totalVCT = totalVCT + vct.getDouble("v.sub_total");
            }
            linha = linha + " " + Funcoes.algRight(Funcoes.formatoReal(totalVCT), 90) + "\n";
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                        (FV) RECEBIMENTOS                                   \n";

            // Recebimentos
            ResultSet recebimentos = pesquisar("select valor fv, (select nome from pagamento where id =r.id_pagamento ) pgt, (select concat(id,'-',nome) from cliente where id = (select id_cliente from receber where id = r.id_controle)) as cliente from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('FV') and id_caixa like '" + cxdet.getString("id_caixa") + "' ");
            double totalFV = 0d;
            while (recebimentos.next()) {
                double valor = recebimentos.getDouble("fv");
                String cliente = recebimentos.getString("cliente");
                linha = linha + Funcoes.algLeft("(FV) " + cliente, 62) + Funcoes.algRight(Funcoes.formatoReal(valor), 28) + "\n";
                totalFV = totalFV + valor;
            }
            linha = linha + " " + Funcoes.algRight(Funcoes.formatoReal(totalFV), 90) + "\n";
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                          (FE) ESTORNOS                                     \n";

            // Reversals (FE) follow exactly the receipt layout above, with their own total.
            ResultSet extornos = pesquisar("select valor fe, (select nome from pagamento where id =r.id_pagamento ) pgt, (select concat(id,'-',nome) from cliente where id = (select id_cliente from receber where id = r.id_controle)) as cliente from recebimento r where data_hora between '" + dataAbertura + "' and '" + dataFechamento + "' and tipo in('FE') and id_caixa like '" + cxdet.getString("id_caixa") + "' ");
            double totalFE = 0d;
            while (extornos.next()) {
                double valor = extornos.getDouble("fe");
                String cliente = extornos.getString("cliente");
                linha = linha + Funcoes.algLeft("(FE) " + cliente, 62) + Funcoes.algRight(Funcoes.formatoReal(valor), 28) + "\n";
                totalFE = totalFE + valor;
            }
            linha = linha + " " + Funcoes.algRight(Funcoes.formatoReal(totalFE), 90) + "\n";
            linha = linha + "--------------------------------------------------------------------------------------------\n";
            linha = linha + "                                        FORMA DE PAGAMENTO                                  \n";
            linha = linha + "                                             Entradas                                       \n";
            // Both summary result sets are rewound rather than re-queried, which requires
            // `pesquisar` to return scrollable result sets. The map is cleared so it can be
            // rebuilt while the raw incoming and outgoing lists are printed.
            entradasResumo.beforeFirst();
            saidasResumo.beforeFirst();
            mapaResumo.clear();
            totalResumo = 0d;
            while (entradasResumo.next()) {
                linha = linha + Funcoes.algLeft(entradasResumo.getString("pgt"), 30) + Funcoes.algRight(Funcoes.formatoReal(entradasResumo.getDouble("valor")) + "", 60) + "\n";
                mapaResumo.put(entradasResumo.getString(2), entradasResumo.getDouble(1));
            }
            linha = linha + "                                              Saidas                                        \n";
            // Each withdrawal line is printed first, then netted into the map with the same rule
            // as in the RESUMO section.
            while (saidasResumo.next()) {
                linha = linha + Funcoes.algLeft(saidasResumo.getString("pgt"), 30) + Funcoes.algRight(Funcoes.formatoReal(saidasResumo.getDouble("vn")) + "", 60) + "\n";
                Double get = mapaResumo.get(saidasResumo.getString(2));

                if (get == null) {
                    mapaResumo.put(saidasResumo.getString(2), saidasResumo.getDouble(1));
                    continue;
                }
                get = get - saidasResumo.getDouble(1);
                mapaResumo.put(saidasResumo.getString(2), get);
            }
            linha = linha + "                                              Resumo                                        \n";
            Set set2 = mapaResumo.entrySet();

            Iterator i2 = set2.iterator();
            while (i2.hasNext()) {
                Map.Entry me = (Map.Entry) i2.next();
                linha = linha + Funcoes.algLeft(me.getKey().toString(), 30) + Funcoes.algRight(Funcoes.formatoReal((Double) me.getValue()) + "", 60) + "\n";
                totalResumo = totalResumo + (Double) me.getValue();
            }
        }

        // `rel` carries the whole text built above. The other parameters are header and footer
        // data taken from the application's static state.
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("rel", linha);
        // The template path is resolved against the JVM working directory, so the report only
        // loads when the program runs from the folder that contains `rel`.
        String url = System.getProperty("user.dir") + "/rel/REL_CAIXA_SINTETICO.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // With `false` as the second argument, closing the viewer does not exit the application.
        // The modal exclusion keeps the window usable while other modal dialogs are open.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CAIXA_SINTETICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Builds no SQL. It only forwards the filters, and `impressao` names the template file to
     * load, while the window title stays fixed. The two dates get times appended so the range
     * covers both whole days: the start day from 00:00:00 and the end day up to 23:59:59.
     */
    public void movimentoCaixaPdvSintetico(String empresas, String dataInicial, String dataFinal, String caixa, String status, String impressao) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial + " 00:00:00");
        parametros.put("dt_final", dataFinal + " 23:59:59");
        parametros.put("empresas", empresas);
        parametros.put("id_caixa", caixa);
        parametros.put("status", status);

        String url = System.getProperty("user.dir") + "/rel/" + impressao + ".jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CAIXA_FLUXO_PDV_SINTETICO_A4");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Builds the RESUMO_VENDAS text in fixed sections. `dataInicial` and `dataFinal` go straight
     * into `between` comparisons, and `empesas` is a LIKE pattern on the company id. `totalFpgt`
     * from the first section is reused for the average ticket at the end.
     */
    public void resumoDeVendasSintetico(String dataInicial, String dataFinal, String empesas) throws Exception {
        // Sets the column layout: a 40-wide label plus a 38-wide value make a 78-character row
        // inside the 80-character separators.
        int colunas = 40;
        // VN and VF receipts are summed per payment method, and their grand total is kept in
        // `totalFpgt`.
        ResultSet formapag = pesquisar("select sum(r.valor) valor,p.nome from recebimento r inner join pagamento p on r.id_pagamento = p.id where r.id_empresa like '" + empesas + "' and r.tipo in ('VN','VF') and r.data_hora between '" + dataInicial + "' and '" + dataFinal + "' group by p.id;");
        String linha = "";
        linha = linha + "USUARIO:     " + CyroDor_2.getUsuario().getLogin() + "\n";
        linha = linha + "DATA INICIAL:" + Funcoes.formataDataHoraBrasil(dataInicial) + "\n";
        linha = linha + "DATA FINAL:  " + Funcoes.formataDataHoraBrasil(dataFinal) + "\n";
        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "                        VENDAS POR FORMA DE PAGAMENTO                           \n";
        double totalFpgt = 0d;
        while (formapag.next()) {

            double valor = formapag.getDouble("valor");
            String nomePag = Funcoes.algLeft(formapag.getString("nome"), colunas);
            String valorS = Funcoes.algRight(Funcoes.formatoReal(valor), colunas - 2);

            linha = linha + nomePag + valorS + "\n";
            totalFpgt = totalFpgt + valor;
        }
        linha = linha + Funcoes.algRight("TOTAL:", colunas) + Funcoes.algRight(Funcoes.formatoReal(totalFpgt), colunas - 2) + "\n";

        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "                                RECEBIMENTOS                                    \n";
        // Receipts are dated by `data_rec`, falling back to the date part of `data_hora` when
        // `data_rec` is null. This lets a receipt count on the day it was received rather than the
        // day it was recorded.
        ResultSet rsRecebimento = pesquisar("select sum(r.valor) valor,p.nome from recebimento r inner join pagamento p on r.id_pagamento = p.id where r.id_empresa like '" + empesas + "' and r.tipo in ('FV') and COALESCE(r.data_rec, date(r.data_hora)) between '" + dataInicial + "' and '" + dataFinal + "' group by p.id;");
        double totaREc = 0d;
        while (rsRecebimento.next()) {

            double valor = rsRecebimento.getDouble("valor");
            String nomePag = Funcoes.algLeft(rsRecebimento.getString("nome"), colunas);
            String valorS = Funcoes.algRight(Funcoes.formatoReal(valor), colunas - 2);

            linha = linha + nomePag + valorS + "\n";
            totaREc = totaREc + valor;
        }
        linha = linha + Funcoes.algRight("TOTAL:", colunas) + Funcoes.algRight(Funcoes.formatoReal(totaREc), colunas - 2) + "\n";

        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "                             DESCONTO CONCEDIDOS                                \n";
        double totalDesc = 0d;
        // An aggregate with no `group by` yields exactly one row, so this loop runs once. When
        // nothing matches, the sum is SQL NULL and `getDouble` returns 0.
        ResultSet rsDescReal = pesquisar("SELECT sum(vd.valor_desconto) valor FROM vendadet vd inner join venda v on v.id = vd.id_venda where v.id_empresa like '" + empesas + "' and v.status in ('VN','VF') and v.data_hora between '" + dataInicial + "' and '" + dataFinal + "';");
        while (rsDescReal.next()) {
            String nomePag = Funcoes.algLeft("DESCONTO (R$)", colunas);
            String valorS = Funcoes.algRight(Funcoes.formatoReal(rsDescReal.getDouble("valor")), colunas - 2);
            linha = linha + nomePag + valorS + "\n";
            totalDesc = totalDesc + rsDescReal.getDouble("valor");
        }

        linha = linha + Funcoes.algRight("TOTAL:", colunas) + Funcoes.algRight(Funcoes.formatoReal(totalDesc), colunas - 2) + "\n";
        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "VENDAS POR CATEGORIA      (liquido)          (bruto)          (lucro)   (%lucro)\n";
        // Computes per category: `valor` is gross revenue (sum of `sub_total`), `liquido` is the
        // sum of quantity times cost, and `lucro` is their difference. Sub-total 100.00 against
        // cost 60.00 gives a profit of 40.00. Only items with status OK in VN or VF sales are
        // included, and rows come out in ascending revenue.
        ResultSet rsCategoria = pesquisar("select c.nome,sum(vd.sub_total) as valor,sum((vd.quantidade)*vd.preco_custo) liquido, sum(vd.sub_total) - sum((vd.quantidade)*vd.preco_custo) lucro from vendadet vd inner join produto p inner join categoria c inner join venda v on vd.id_produto = p.id and p.id_categoria = c.id and vd.id_venda = v.id where v.id_empresa like '" + empesas + "' and v.status in ('VN','VF') and vd.status = 'OK' and v.data_hora between '" + dataInicial + "' and '" + dataFinal + "' group by c.id order by valor;");
        double totalCategoria = 0d;
        double totalCategoriaLiquido = 0d;
        double totalCategoriaLucro = 0d;
        // The first pass only adds up the three totals. The rows are printed on a second pass,
        // after the cursor has been rewound.
        while (rsCategoria.next()) {
            totalCategoria = totalCategoria + rsCategoria.getDouble("valor");
            totalCategoriaLiquido = totalCategoriaLiquido + rsCategoria.getDouble("liquido");
            totalCategoriaLucro = totalCategoriaLucro + rsCategoria.getDouble("lucro");
        }
        rsCategoria.beforeFirst();
        rsCategoria.previous();

        while (rsCategoria.next()) {
            // Rows print in the header's column order: name, cost (liquido), revenue (bruto),
            // profit, then the percentage that `margemLucro` computes from cost and revenue.
            String nome = Funcoes.algLeft(rsCategoria.getString("nome"), 17);
            String bruto = Funcoes.algRight(Funcoes.formatoReal(rsCategoria.getDouble("valor")), 16);
            String liquido = Funcoes.algRight(Funcoes.formatoReal(rsCategoria.getDouble("liquido")), 16);
            String lucro = Funcoes.algRight(Funcoes.formatoReal(rsCategoria.getDouble("lucro")), 16);
            String percentLucro = Funcoes.algRight(Funcoes.formatoReal(Funcoes.margemLucro(rsCategoria.getDouble("liquido"), rsCategoria.getDouble("valor"))), 10);
            linha = linha + nome + liquido + bruto + lucro + percentLucro + "\n";
        }
        linha = linha + Funcoes.algLeft("TOTAL:           ", 17) + Funcoes.algRight(Funcoes.formatoReal(totalCategoriaLiquido), 16) + Funcoes.algRight(Funcoes.formatoReal(totalCategoria), 16) + Funcoes.algRight(Funcoes.formatoReal(totalCategoriaLucro), 16) + Funcoes.algRight(Funcoes.formatoReal(Funcoes.margemLucro(totalCategoriaLiquido, totalCategoria)), 10) + "\n";

        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "                            VENDAS POR VENDEDOR                                 \n";
        // Sums sale sub-totals per user. The user's `nome` is shown here, where the cash report
        // shows `login`.
        ResultSet rsVendedor = pesquisar("select u.nome,sum(sub_total) sub  from venda v inner join usuario u on v.id_usuario = u.id where v.id_empresa like '" + empesas + "' and v.status in ('VF','VN') and v.data_hora between '" + dataInicial + "' and '" + dataFinal + "' group by v.id_usuario order by total");
        double totalVendedor = 0d;
        while (rsVendedor.next()) {
            String nomeVendedor = Funcoes.algLeft(rsVendedor.getString("nome"), colunas);
            String valorS = Funcoes.algRight(Funcoes.formatoReal(rsVendedor.getDouble("sub")), colunas - 2);
            linha = linha + nomeVendedor + valorS + "\n";
            totalVendedor = totalVendedor + rsVendedor.getDouble("sub");
        }
        linha = linha + Funcoes.algRight("TOTAL:", colunas) + Funcoes.algRight(Funcoes.formatoReal(totalVendedor), colunas - 2) + "\n";

        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "                              VENDAS POR HORA                                   \n";
        // Builds a single query of 24 scalar subselects, one per hour, aliased `hora_0` to
        // `hora_23`. `DecimalFormat("00")` pads the hour: for i = 7 the window is '07:00:00' to
        // '07:59:59'. Every subselect except the last is followed by a comma, and the last ends
        // the statement with `;`.
        String sqlHora = "select ";
        for (int i = 0; i <= 23; i++) {
            String format = new DecimalFormat("00").format(i);
            sqlHora = sqlHora + "(select sum(valor) valor from recebimento where id_empresa like '" + empesas + "' and tipo in('VN','VF') and data_hora between '" + dataInicial + "' and '" + dataFinal + "' and time(data_hora) between '" + format + ":00:00' and '" + format + ":59:59') as 'hora_" + i + "' " + (i == 23 ? ";" : ",") + "\n";
        }
        ResultSet rsHora = pesquisar(sqlHora);

        // The query returns one row with 24 columns. Column n + 1 holds hour n, and an hour with
        // no sales has a NULL sum, which prints as 0.
        if (rsHora.next()) {
            linha = linha + Funcoes.algLeft("(00:00 00:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(1)) + "\n";
            linha = linha + Funcoes.algLeft("(01:00 01:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(2)) + "\n";
            linha = linha + Funcoes.algLeft("(02:00 02:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(3)) + "\n";
            linha = linha + Funcoes.algLeft("(03:00 03:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(4)) + "\n";
            linha = linha + Funcoes.algLeft("(04:00 04:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(5)) + "\n";
            linha = linha + Funcoes.algLeft("(05:00 05:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(6)) + "\n";
            linha = linha + Funcoes.algLeft("(06:00 06:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(7)) + "\n";
            linha = linha + Funcoes.algLeft("(07:00 07:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(8)) + "\n";
            linha = linha + Funcoes.algLeft("(08:00 08:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(9)) + "\n";
            linha = linha + Funcoes.algLeft("(09:00 09:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(10)) + "\n";

            linha = linha + Funcoes.algLeft("(10:00 10:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(11)) + "\n";
            linha = linha + Funcoes.algLeft("(11:00 11:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(12)) + "\n";
            linha = linha + Funcoes.algLeft("(12:00 12:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(13)) + "\n";
            linha = linha + Funcoes.algLeft("(13:00 13:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(14)) + "\n";
            linha = linha + Funcoes.algLeft("(14:00 14:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(15)) + "\n";
            linha = linha + Funcoes.algLeft("(15:00 15:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(16)) + "\n";
            linha = linha + Funcoes.algLeft("(16:00 16:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(17)) + "\n";
            linha = linha + Funcoes.algLeft("(17:00 17:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(18)) + "\n";
            linha = linha + Funcoes.algLeft("(18:00 18:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(19)) + "\n";
            linha = linha + Funcoes.algLeft("(19:00 19:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(20)) + "\n";

            linha = linha + Funcoes.algLeft("(20:00 20:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(21)) + "\n";
            linha = linha + Funcoes.algLeft("(21:00 21:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(22)) + "\n";
            linha = linha + Funcoes.algLeft("(22:00 22:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(23)) + "\n";
            linha = linha + Funcoes.algLeft("(23:00 23:59)       ", 40) + Funcoes.formatoReal(rsHora.getDouble(24)) + "\n";
        }

        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "                            VENDAS POR DIA DA SEMANA                            \n";

        // Groups by `WEEKDAY` and labels each group with `DAYNAME`, passed through `getSemana`.
        // Days without sales produce no line.
        ResultSet rsDiaSemana = pesquisar("select sum(valor) as valor,DAYNAME(data_hora) dia from recebimento where id_empresa like '" + empesas + "' and tipo in ('VN','VF') and data_hora between '" + dataInicial + "' and '" + dataFinal + "' group by WEEKDAY(data_hora)");

        while (rsDiaSemana.next()) {
            String diaDaSemana = Funcoes.algLeft(Funcoes.getSemana(rsDiaSemana.getString("dia")), 20);
            String formatoReal = Funcoes.formatoReal(rsDiaSemana.getDouble("valor"));
            linha = linha + diaDaSemana + formatoReal + "\n";
        }

        linha = linha + "--------------------------------------------------------------------------------\n";
        linha = linha + "                                  TICKET MÉDIO                                  \n";
        // Counts VN and VF sales separately. `qtaVenda` adds the counts so the average ticket
        // covers both.
        String sqlTicktMedio = "SELECT status,count(id) FROM venda v where v.id_empresa like '" + empesas + "' and status in ('VN','VF') and data_hora between '" + dataInicial + "' and '" + dataFinal + "' group by status; ";

        // Run through a statement of its own so it can be closed right after the rows are read.
        PreparedStatement stmt = getConnection().prepareStatement(sqlTicktMedio);
        ResultSet rsTicktMedio = stmt.executeQuery();
        double qtaVenda = 0;
        while (rsTicktMedio.next()) {

            String tipoVenda = Funcoes.algLeft(rsTicktMedio.getString(1), 13);
            String qtaVendaS = Funcoes.algRight(rsTicktMedio.getString(2), 13);
            qtaVenda = qtaVenda + rsTicktMedio.getDouble(2);

            linha = linha + tipoVenda + qtaVendaS + "\n";
        }
        stmt.close();
        rsTicktMedio.close();

        linha = linha + Funcoes.algRight("===============", 27) + "\n";
        linha = linha + Funcoes.algRight("TM:", 13);
        // The average ticket is VN and VF receipt revenue divided by the number of sales. For
        // example, 1,500.00 over 30 sales prints 50.00.
        linha = linha + Funcoes.algRight("" + Funcoes.formatoReal(totalFpgt / qtaVenda), 13) + "\n";

        linha = linha + "--------------------------------------------------------------------------------\n";

        // Only the text body `linha` and the header and footer data go to RESUMO_VENDAS; the
        // template gets no filter parameters.
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("linha", linha);
        String url = System.getProperty("user.dir") + "/rel/RESUMO_VENDAS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("RESUMO_VENDAS");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Forwards the filters unchanged to LISTAGEM_SANGRIA_SUPRIMENTO. Unlike
     * `movimentoCaixaPdvSintetico`, the dates get no time suffix, and the caixa and type filters
     * are applied by the template's own query.
     */
    public void listegemSangriasSuprimentoSintetico(String dataInicial, String dataFinal, String caixa, String tipos, String empresas) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("caixa", caixa);
        parametros.put("tipos", tipos);
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_SANGRIA_SUPRIMENTO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_SANGRIA_SUPRIMENTO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

}
