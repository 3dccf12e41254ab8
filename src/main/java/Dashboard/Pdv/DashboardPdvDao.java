/*
 * Builds point-of-sale cashier dashboard figures from the database: headline totals, a list of
 * open sessions, and JFreeChart pie and bar datasets. Most methods first select open sessions from
 * caixadet, meaning rows whose closing time is null, filtered by LIKE patterns on company, cashier
 * and operator and by an inclusive range on the opening date. For each session they then query
 * recebimento and venda rows dated at or after that session's opening, matched by cashier and
 * company. getDashboardPdv adds up into instance fields that it zeroes on entry, so one DAO
 * instance holds the totals of its latest call.
 */
package Dashboard.Pdv;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

public class DashboardPdvDao extends GenericDAO {

    //totalizadores
    private int totalCaixasAbertos;
    /**
     * Running sums written only by getDashboardPdv, one per recebimento type group, across every
     * open session the query returns.
     */
    double totalAberturaCaixa;
    double totalSangria;
    double totalSuprimento;
    double totalVenda;
    double totalRecebimentoTitulo;
    double totalCancelado;
    /**
     * Not summed from rows but derived once after the loop as totalEntradaDinheiro minus
     * totalSaidaDinheiro.
     */
    double totalDinheiroEmCaixa;
    double totalEntradaDinheiro;
    double totalSaidaDinheiro;

    public DashboardPdv getDashboardPdv(String idEmpresa,
            String dataInicialAbertura,
            String dataFinalAbertura,
            String idCaixa,
            String idOperador) throws Exception {
        // The totals live in fields, not locals, so without this reset a second call on the same
        // DAO would add onto the previous call's sums.
        totalCaixasAbertos = 0;
        totalAberturaCaixa = 0;
        totalSangria = 0;
        totalSuprimento = 0;
        totalVenda = 0;
        totalCancelado = 0;
        totalRecebimentoTitulo = 0;
        totalDinheiroEmCaixa = 0;
        totalEntradaDinheiro = 0;
        totalSaidaDinheiro = 0;

        DashboardPdv dash = new DashboardPdv();
        // Company, cashier and operator are matched with LIKE, so a caller can pass a pattern such
        // as "%" to cover all values. The dates are bound as strings and compared with date()
        // using BETWEEN, which includes both ends, so they must be in a form the database reads as
        // a date.
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("select cx.id as movimento, cx.id_empresa as id_empresa, cx.id_caixa, cx.id_operador, u.login as operador, cx.data_hora_abertura "
                        + " from caixadet cx "
                        + " inner join usuario u on cx.id_operador = u.id "
                        + " where data_hora_fechamento is null and cx.id_empresa like ? and cx.id_caixa like ?"
                        + " and cx.id_operador like ? and date(cx.data_hora_abertura) between ? and ? "
                        + " order by id_caixa");
        // Bind order follows the placeholders in this query: company, cashier, operator, then the
        // two opening dates.
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, idOperador);
        stmt.setString(4, dataInicialAbertura);
        stmt.setString(5, dataFinalAbertura);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // Counts every open session that passes the filters, even one with no receipts or
            // sales.
            totalCaixasAbertos++;

            // A new statement is prepared for each session row. Grouping by payment and type gives
            // one summed row per (id_pagamento, tipo) pair, and each pair is then routed into the
            // matching totals below.
            PreparedStatement stmt2 = this.getConnection().prepareStatement(
                    "select id_pagamento, tipo, sum(valor) as valor "
                            + " from recebimento "
                            + " where data_hora >= ? "
                            + " and id_caixa = ? "
                            + " and id_empresa = ? "
                            + " and tipo in ('VN','VF','AC','FV', 'FD', 'SU', 'SA') "
                            + " group by id_pagamento, tipo;");
            // The session's opening timestamp is the only time bound, so every receipt for this
            // cashier and company from the opening onward is included.
            stmt2.setString(1, rs.getString("data_hora_abertura"));
            stmt2.setString(2, rs.getString("id_caixa"));
            stmt2.setString(3, rs.getString("id_empresa"));
            ResultSet rs2 = stmt2.executeQuery();
            while (rs2.next()) {
                // The checks are independent ifs, so a single row can feed more than one total.
                // For example, a VN row adds to totalVenda and, when paid with id_pagamento "1",
                // also to totalEntradaDinheiro.
                if (rs2.getString("tipo").equals("AC")) {
                    totalAberturaCaixa += rs2.getDouble("valor");
                }
                if (rs2.getString("tipo").equals("SA")) {
                    totalSangria += rs2.getDouble("valor");
                }
                if (rs2.getString("tipo").equals("SU")) {
                    totalSuprimento += rs2.getDouble("valor");
                }
                if (rs2.getString("tipo").equals("VN") || rs2.getString("tipo").equals("VF")) {
                    totalVenda += rs2.getDouble("valor");
                }
                // FD and FV rows both count as title receipts.
                if (rs2.getString("tipo").equals("FD") || rs2.getString("tipo").equals("FV")) {
                    totalRecebimentoTitulo += rs2.getDouble("valor");
                }
                // Cash in is any entry type (VN, VF, FV, FD, SU, AC) whose id_pagamento reads as
                // the string "1". Example: AC 100 and VN 250 on payment 1, VN 80 on payment 2, SA
                // 50 on payment 1 give entrada 350, saída 50, and 300 in the drawer.
                if ((rs2.getString("tipo").equals("VN") || rs2.getString("tipo").equals("VF") || rs2.getString("tipo").equals("FV") || rs2.getString("tipo").equals("FD")
                        || rs2.getString("tipo").equals("SU") || rs2.getString("tipo").equals("AC")) && rs2.getString("id_pagamento").equals("1")) {
                    totalEntradaDinheiro += rs2.getDouble("valor");
                }
                // Only SA rows on payment 1 reduce the cash in the drawer. SA rows on other
                // payments still count toward totalSangria.
                if (rs2.getString("tipo").equals("SA") && rs2.getString("id_pagamento").equals("1")) {
                    totalSaidaDinheiro += rs2.getDouble("valor");
                }
            }
            // Closed here because stmt2 and rs2 are reassigned to the cancellation query just
            // below.
            stmt2.close();
            rs2.close();

            // With no GROUP BY, this sum returns exactly one row. That row is NULL when no sale
            // has status VC or VCT.
            stmt2 = this.getConnection().prepareStatement(
                    "select sum(sub_total) as valor "
                            + " from venda "
                            + " where data_hora >= ? "
                            + " and id_caixa = ? "
                            + " and id_empresa = ? "
                            + " and status in ('VC', 'VCT');");
            stmt2.setString(1, rs.getString("data_hora_abertura"));
            stmt2.setString(2, rs.getString("id_caixa"));
            stmt2.setString(3, rs.getString("id_empresa"));
            rs2 = stmt2.executeQuery();
            while (rs2.next()) {
                // getDouble returns 0 for a SQL NULL, so a session without cancellations adds
                // nothing.
                totalCancelado += rs2.getDouble("valor");
            }
            stmt2.close();
            rs2.close();
        }
        stmt.close();
        rs.close();
        // Worked out once over all sessions combined, after every session's entries and exits have
        // been added.
        totalDinheiroEmCaixa = totalEntradaDinheiro - totalSaidaDinheiro;

        // Only the net cash value is copied to the result; the separate entry and exit totals stay
        // in the fields.
        dash.setTotal_caixa_aberto(totalCaixasAbertos);
        dash.setTotal_abertura_caixa(totalAberturaCaixa);
        dash.setTotal_sangria(totalSangria);
        dash.setTotal_suprimento(totalSuprimento);
        dash.setTotal_venda(totalVenda);
        dash.setTotal_cancelado(totalCancelado);
        dash.setTotal_recebimento_titulo(totalRecebimentoTitulo);
        dash.setTotal_dinheiro_caixa(totalDinheiroEmCaixa);
        return dash;
    }

    /**
     * Returns one DashboardPdv per open session with its identifiers, operator login and opening
     * time. The WHERE clause lists operator before cashier, unlike the other session queries, and
     * the bindings below follow that order.
     */
    public List<DashboardPdv> listaPdvAbertos(String idEmpresa,
            String dataInicialAbertura,
            String dataFinalAbertura,
            String idCaixa,
            String idOperador) throws Exception {
        List<DashboardPdv> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("select cx.id as movimento, cx.id_empresa as id_empresa, cx.id_caixa, cx.id_operador, u.login as operador, cx.data_hora_abertura "
                        + " from caixadet cx "
                        + " inner join usuario u on cx.id_operador = u.id "
                        + " where data_hora_fechamento is null and cx.id_empresa like ? and cx.id_operador like ? and cx.id_caixa like ?"
                        + " and date(cx.data_hora_abertura) between ? and ? "
                        + " order by id_caixa");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idOperador);
        stmt.setString(3, idCaixa);
        stmt.setString(4, dataInicialAbertura);
        stmt.setString(5, dataFinalAbertura);
        ResultSet rs = stmt.executeQuery();
        int i = 0;
        while (rs.next()) {
            DashboardPdv dash = new DashboardPdv();
            dash.setMovimento(rs.getInt("movimento"));
            dash.setId_empresa(rs.getInt("id_empresa"));
            dash.setId_caixa(rs.getInt("id_caixa"));
            dash.setId_operador(rs.getInt("id_operador"));
            dash.setOperador(rs.getString("operador"));
            dash.setData_abertura(rs.getString("data_hora_abertura"));
            // Post-increment stores the zero-based position of the row: the first session gets 0,
            // the second 1, and so on.
            dash.setTotal_caixa_aberto(i++);
            lista.add(dash);
        }
        stmt.close();
        rs.close();
        return lista;
    }

    /**
     * One slice per payment method for a single cashier since dataInicial, covering entry types
     * only. SA is left out, so withdrawals do not shrink any slice.
     */
    public PieDataset piePdvMovimento(String idEmpresa, String dataInicial, String idCaixa) throws Exception {

        DefaultPieDataset dataset = new DefaultPieDataset();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select p.nome as pagamento, sum(r.valor) as valor "
                        + " from recebimento r "
                        + " inner join pagamento p on r.id_pagamento = p.id "
                        + " where r.id_empresa = ? "
                        + " and r.id_caixa = ? and r.data_hora >= ? and "
                        + " r.tipo in ('VN','VF','AC','FV', 'FD', 'SU') "
                        + " group by p.id;");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, dataInicial);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // Slices are keyed by payment method name, with sums taken per payment id.
            dataset.setValue(rs.getString("pagamento"), rs.getDouble("valor"));
        }
        stmt.close();
        rs.close();
        return dataset;
    }

    /**
     * Groups cancelled sales of one cashier by status, so the pie has at most two slices, VC and
     * VCT, each the sum of sub_total.
     */
    public PieDataset piePdvCancelamento(String idEmpresa, String dataInicial, String idCaixa) throws Exception {

        DefaultPieDataset dataset = new DefaultPieDataset();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select v.status as status, sum(v.sub_total) as valor "
                        + " from venda v "
                        + " where v.id_empresa = ? "
                        + " and v.id_caixa = ? and v.data_hora >= ? and "
                        + " v.status in ('VC', 'VCT') "
                        + " group by v.status;");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, dataInicial);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            dataset.setValue(rs.getString("status"), rs.getDouble("valor"));
        }
        stmt.close();
        rs.close();
        return dataset;
    }

    /**
     * Cash in the drawer for one cashier: entries minus SA, counting only payment id 1 and rows
     * since dataAbertura. This is the same rule getDashboardPdv applies per session.
     */
    public double pdvValorEmCaixa(String idEmpresa, String dataAbertura, String idCaixa) throws Exception {
        double valorEmCaixa = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select sum(if(tipo in ('VN', 'VF', 'FV', 'FD', 'SU', 'AC'), valor, 0)) as entrada, "
                + "sum(if(tipo = 'SA', valor, 0)) as saida "
                + " from recebimento "
                + " where id_empresa = ? and id_caixa = ?"
                + " and data_hora >= ? and id_pagamento = 1 "
                + " and tipo in ('VN', 'VF', 'FV', 'FD', 'SU', 'AC', 'SA');");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, dataAbertura);
        ResultSet rs = stmt.executeQuery();

        // The aggregate query yields a single row. With no matching rows both sums are NULL,
        // getDouble turns them into 0, and the method returns 0.
        while (rs.next()) {
            valorEmCaixa = rs.getDouble("entrada") - rs.getDouble("saida");
        }
        stmt.close();
        rs.close();
        return valorEmCaixa;
    }

    /**
     * Unlike pdvValorEmCaixa, this does not filter on payment id, so SA rows of every payment
     * method are summed.
     */
    public double pdvSangria(String idEmpresa, String dataAbertura, String idCaixa) throws Exception {
        double sangria = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select sum(if(tipo = 'SA', valor, 0)) as sangria "
                + " from recebimento "
                + " where id_empresa = ? and id_caixa = ? "
                + " and data_hora >= ? "
                + " and tipo in ('SA');");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, dataAbertura);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            sangria = rs.getDouble("sangria");
        }
        stmt.close();
        rs.close();
        return sangria;
    }

    //bar pdv geral
    public CategoryDataset barPdvGeralValorEmCaixa(String idEmpresa,
            String dataInicialAbertura,
            String dataFinalAbertura,
            String idCaixa,
            String idOperador) throws Exception {
        // Gives one bar per open session, showing that session's cash in the drawer as computed by
        // pdvValorEmCaixa.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("select cx.id as movimento, cx.id_empresa as id_empresa, cx.id_caixa, cx.id_operador, u.login as operador, cx.data_hora_abertura "
                        + " from caixadet cx "
                        + " inner join usuario u on cx.id_operador = u.id "
                        + " where data_hora_fechamento is null and cx.id_empresa like ? and cx.id_caixa like ?"
                        + " and cx.id_operador like ? and date(cx.data_hora_abertura) between ? and ? "
                        + " order by id_caixa");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, idOperador);
        stmt.setString(4, dataInicialAbertura);
        stmt.setString(5, dataFinalAbertura);
        ResultSet rs = stmt.executeQuery();
        // Declared outside the loop but overwritten for every session, so no value carries over
        // from one session to the next.
        double valorEmCaixa = 0;
        while (rs.next()) {
            PreparedStatement stmt2 = this.getConnection().prepareStatement(
                    "select sum(if(tipo in ('VN', 'VF', 'FV', 'FD', 'SU', 'AC'), valor, 0)) as entrada, "
                            + "sum(if(tipo = 'SA', valor, 0)) as saida "
                            + " from recebimento "
                            + " where id_empresa = ? and id_caixa = ?"
                            + " and data_hora >= ? and id_pagamento = 1 "
                            + " and tipo in ('VN', 'VF', 'FV', 'FD', 'SU', 'AC', 'SA');");
            stmt2.setString(1, rs.getString("id_empresa"));
            stmt2.setString(2, rs.getString("id_caixa"));
            stmt2.setString(3, rs.getString("data_hora_abertura"));
            ResultSet rs2 = stmt2.executeQuery();

            while (rs2.next()) {
                valorEmCaixa = rs2.getDouble("entrada") - rs2.getDouble("saida");
                // A zero becomes null so no bar is drawn. The cashier id is parsed as a number and
                // padded to at least three digits: "5" becomes "005", "1234" stays "1234". The
                // padded id is the row key and "" the column key. addValue replaces an existing
                // key, so a second open session of the same cashier overwrites the first.
                dataset.addValue(valorEmCaixa == 0 ? null : valorEmCaixa, new DecimalFormat("#000").format(Double.parseDouble(rs.getString("id_caixa"))), "");
            }
            stmt2.close();
            rs2.close();
        }
        stmt.close();
        rs.close();
        return dataset;
    }

    /**
     * Builds two series, VC and VCT, with one column per open session labelled "CX: " plus the
     * padded cashier id.
     */
    public CategoryDataset barPdvGeralCancelamento(String idEmpresa,
            String dataInicialAbertura,
            String dataFinalAbertura,
            String idCaixa,
            String idOperador) throws Exception {

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("select cx.id as movimento, cx.id_empresa as id_empresa, cx.id_caixa, cx.id_operador, u.login as operador, cx.data_hora_abertura "
                        + " from caixadet cx "
                        + " inner join usuario u on cx.id_operador = u.id "
                        + " where data_hora_fechamento is null and cx.id_empresa like ? and cx.id_caixa like ?"
                        + " and cx.id_operador like ? and date(cx.data_hora_abertura) between ? and ? "
                        + " order by id_caixa");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, idOperador);
        stmt.setString(4, dataInicialAbertura);
        stmt.setString(5, dataFinalAbertura);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // Conditional sums split the cancelled sub_total by status in a single row. A status
            // with no sales yields 0.
            PreparedStatement stmt2 = this.getConnection().prepareStatement(
                    "select sum(if(status = 'VC', v.sub_total, 0)) as VC, sum(if(status = 'VCT', v.sub_total, 0)) as VCT "
                            + " from venda v "
                            + " where v.id_empresa = ? "
                            + " and v.id_caixa = ? and v.data_hora >= ? and "
                            + " v.status in ('VC', 'VCT');");
            stmt2.setString(1, rs.getString("id_empresa"));
            stmt2.setString(2, rs.getString("id_caixa"));
            stmt2.setString(3, rs.getString("data_hora_abertura"));
            ResultSet rs2 = stmt2.executeQuery();

            while (rs2.next()) {
                // Zero sums become null so the chart leaves those bars out. Column keys such as
                // "CX: 007" repeat for the same cashier, so a later session replaces the earlier
                // one's values.
                dataset.addValue(rs2.getDouble("VC") == 0 ? null : rs2.getDouble("VC"), "VC", "CX: " + new DecimalFormat("#000").format(Double.parseDouble(rs.getString("id_caixa"))));
                dataset.addValue(rs2.getDouble("VCT") == 0 ? null : rs2.getDouble("VCT"), "VCT", "CX: " + new DecimalFormat("#000").format(Double.parseDouble(rs.getString("id_caixa"))));
            }
            stmt2.close();
            rs2.close();
        }
        stmt.close();
        rs.close();
        return dataset;
    }

    /**
     * Sums entry receipts by payment method name across all open sessions that pass the filters.
     * It runs the same per-cashier query as piePdvMovimento once for each session.
     */
    public PieDataset piePdvGeralMovimentoEntrada(String idEmpresa,
            String dataInicialAbertura,
            String dataFinalAbertura,
            String idCaixa,
            String idOperador) throws Exception {
        DefaultPieDataset dataset = new DefaultPieDataset();
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("select cx.id as movimento, cx.id_empresa as id_empresa, cx.id_caixa, cx.id_operador, u.login as operador, cx.data_hora_abertura "
                        + " from caixadet cx "
                        + " inner join usuario u on cx.id_operador = u.id "
                        + " where data_hora_fechamento is null and cx.id_empresa like ? and cx.id_caixa like ?"
                        + " and cx.id_operador like ? and date(cx.data_hora_abertura) between ? and ? "
                        + " order by id_caixa");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idCaixa);
        stmt.setString(3, idOperador);
        stmt.setString(4, dataInicialAbertura);
        stmt.setString(5, dataFinalAbertura);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // Each session's opening time is its lower time bound, taken from the outer row rather
            // than from a parameter.
            PreparedStatement stmt2 = this.getConnection().prepareStatement(
                    "select p.nome as pagamento, sum(r.valor) as valor "
                            + " from recebimento r "
                            + " inner join pagamento p on r.id_pagamento = p.id "
                            + " where r.id_empresa = ? "
                            + " and r.id_caixa = ? and r.data_hora >= ? and "
                            + " r.tipo in ('VN','VF','AC','FV', 'FD', 'SU') "
                            + " group by p.id;");
            stmt2.setString(1, rs.getString("id_empresa"));
            stmt2.setString(2, rs.getString("id_caixa"));
            stmt2.setString(3, rs.getString("data_hora_abertura"));
            ResultSet rs2 = stmt2.executeQuery();
            while (rs2.next()) {
                // DefaultPieDataset.setValue replaces the value of a key it already holds, so a
                // payment method taken at several open cashiers adds each one's sum to its slice.
                String pagamento = rs2.getString("pagamento");
                // getIndex returns a negative number for a key not yet in the dataset. In that
                // case the row's value is used as is instead of calling getValue on an absent key.
                dataset.setValue(pagamento, rs2.getDouble("valor") + (dataset.getIndex(pagamento) < 0 ? 0 : dataset.getValue(pagamento).doubleValue()));
            }
            // Inner resources are closed for each session before the next is prepared. The outer
            // statement stays open until the loop ends, because its result set is still being
            // read.
            stmt2.close();
            rs2.close();
        }
        stmt.close();
        rs.close();
        return dataset;
    }
}
