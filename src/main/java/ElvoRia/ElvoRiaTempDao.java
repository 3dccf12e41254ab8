/*
 * Turns receivables, receipts, payables and manual entries from the source tables into financial
 * report data. Private loaders query those tables and copy each result row, through inserir, into
 * the connection's work table inside a transaction. The public getListaTab methods then read that
 * table back as ElvoRiaTemp lists: row by row, grouped by period, or pivoted into twelve monthly
 * columns. The getSaldoAcumulado methods and three of the getListaTab4 methods sum the source
 * tables directly and never read the work table. getListaTab4CustoOCV and getListaTab4CustoFixo
 * load nothing, so they read whatever the last loader left, which after getListaTab4CustoOCVTotal
 * or getListaTab4CustoFixoTotal is that method's cost rows.
 */
package ElvoRia;

import Conecxao.GenericDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Builds report rows in the work table elvoriaTemp and reads them back as lists and
 * monthly totals. The table is a temporary one of this program's connection, so another station's
 * loads neither drop nor mix its rows. Each loader clears the table first, so the table only ever
 * holds the rows of the last load. Every report that reads it depends on which loader ran most
 * recently on this connection.
 */
public class ElvoRiaTempDao extends GenericDAO {

    /**
     * Drops and recreates the work table, then deletes any rows, so every caller starts from an
     * empty table. In MySQL, the DROP commits any open transaction on the connection. Loaders
     * that switch off auto-commit before calling this therefore begin a fresh transaction after it
     * returns.
     */
    private void criaTabelaTempElvoRia() throws Exception {
        // IF EXISTS lets the first call on a new connection succeed when no work table exists yet.
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "DROP TABLE  IF  EXISTS elvoriaTemp;"
        );
        stmt.execute();
        // Every column is nullable and has no default, and there is no key, so duplicate rows are
        // kept and any column that inserir does not set stays NULL.
        String tabTemp
                = "CREATE TEMPORARY TABLE IF NOT EXISTS `elvoriaTemp` ("
                + "  `id` INTEGER UNSIGNED,"
                + "  `id_empresa` INTEGER UNSIGNED,"
                + "  `empresa_nome` VARCHAR(100),"
                + "  `datahora_peracao` DATETIME,"
                + "  `historico` LONGTEXT,"
                + "  `credito` DOUBLE,"
                + "  `debito` DOUBLE,"
                + "  `valor` DOUBLE,"
                + "  `conta_movimento` VARCHAR(100),"
                + "  `plano_contas` VARCHAR(100),"
                + "  `formapagamento` VARCHAR(100),"
                + "  `tipo_documento` VARCHAR(100),"
                + "  `documento` VARCHAR(45),"
                + "  `id_talbevex` DOUBLE,"
                + "  `id_planocontas` INTEGER,"
                + "  `id_formapagmento` INTEGER,"
                + "  `id_documento` INTEGER"
                + ")ENGINE = InnoDB;";

        // ENGINE = InnoDB makes the work table transactional, which is what lets the loaders roll
        // back their inserts on failure.
        stmt = this.getConnection().prepareStatement(tabTemp);
        stmt.execute();
        stmt.close();
        stmt = this.getConnection().prepareStatement("delete from elvoriaTemp;");
        stmt.execute();
        stmt.close();
    }

    /**
     * Fills the work table with the detailed statement rows for one company, plan-account code
     * pattern, movement account and date range, taken from four sources in turn: receipts,
     * receivables marked received without a receipt, paid payables, and manual credit or debit
     * entries. Every filter uses LIKE, so a caller can pass a pattern such as % to match all
     * values. Receipt-side rows fill credito and payment-side rows fill debito, and valor always
     * holds the same amount as the side that was filled.
     */
    private void carregaTabela1(String id_empresa, String codigoPlanodeContas, String id_talbevex, String dataInical, String dataFinal) throws Exception {
        Connection con = this.getConnection();
        try {
            // The work table is recreated before auto-commit is switched off, so the DROP and
            // CREATE cannot end the transaction that will hold the inserts below.
            criaTabelaTempElvoRia();
            // From here on each inserir joins one transaction on this connection, so the rows
            // written by all four queries succeed or fail together.
            con.setAutoCommit(false);
            // The join conditions for talbevex, planocontas and empresa all sit in the last ON
            // clause, which MySQL accepts for a chain of inner joins; a row is kept only when its
            // movement account, plan account and company all exist. Only receipts of type FV on
            // receivables of type FD or FV count, and each receipt is dated by its receipt date,
            // or by the date part of data_hora when that is NULL.
            PreparedStatement stmt = con.prepareStatement("select "
                    + "rec.data_hora, "
                    + "rec.valor, "
                    + "rec.id_pagamento, "
                    + "cm.nome, "
                    + "cm.id, "
                    + "pc.codigo, "
                    + "pc.nome, "
                    + "pc.id, "
                    + "r.id, "
                    + "r.tipo, "
                    + "r.obs, "
                    + "r.id_empresa, "
                    + "emp.fantasia "
                    + "from recebimento rec "
                    + "inner join receber r on rec.id_controle = r.id "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc "
                    + "inner join empresa emp on r.id_talbevex = cm.id and r.id_planocontas = pc.id and r.id_empresa = emp.id where "
                    + "r.id_empresa like ? "
                    + "and pc.codigo like ? "
                    + "and r.id_talbevex like ? and "
                    + "r.tipo in ('FD','FV') and rec.tipo = 'FV' and COALESCE(rec.data_rec, date(rec.data_hora)) between ? and ?;");
            // The five placeholders are bound in text order: company, plan-account code, movement
            // account, then the first and last day of the range, both of which BETWEEN includes.
            stmt.setString(1, id_empresa);
            stmt.setString(2, codigoPlanodeContas);
            stmt.setString(3, id_talbevex);
            stmt.setString(4, dataInical);
            stmt.setString(5, dataFinal);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                // Columns are read by alias-qualified labels such as cm.id, pc.id and r.id because
                // several joined tables have columns named id and nome.
                elvoRia.setEmpresa_nome(rs.getString("emp.fantasia"));
                // The stored date is data_hora, not the COALESCE value the filter uses, so a
                // receipt with its own data_rec is still listed under its recording time.
                elvoRia.setDatahora_peracao(rs.getString("rec.data_hora"));
                // A receipt is money in, so credito and valor get the amount and debito is not
                // set.
                elvoRia.setCredito(rs.getDouble("rec.valor"));
                elvoRia.setValor(rs.getDouble("rec.valor"));
                elvoRia.setConta_movimento(rs.getString("cm.nome"));
                elvoRia.setId_talbevex(rs.getInt("cm.id"));
                // The plan-account label is the code and the name joined by one space, e.g. code
                // 3.1 and name Rent give "3.1 Rent".
                elvoRia.setPlano_contas(rs.getString("pc.codigo") + " " + rs.getString("pc.nome"));
                elvoRia.setId_planocontas(rs.getInt("pc.id"));
                elvoRia.setId_formapagmento(rs.getInt("rec.id_pagamento"));
                elvoRia.setId_documento(rs.getInt("r.id"));
                elvoRia.setId_empresa(rs.getInt("r.id_empresa"));
                elvoRia.setTipo_documento(rs.getString("r.tipo"));
                elvoRia.setHistorico(rs.getString("r.obs"));
                // Each row is written at once with its own INSERT, so a failure part way leaves
                // the earlier rows pending in the transaction until the catch block rolls them
                // back.
                inserir(elvoRia);
            }
            // Each result set and statement is closed before the next query is prepared, so only
            // one is open at a time on the connection.
            rs.close();
            stmt.close();

            // Receivables with status CR that have no FV receipt at all, found by the LEFT JOIN
            // plus rec.id IS NULL. This keeps a receivable out of this step when the first query
            // already listed it through its receipts, so no amount is counted twice. These rows
            // are filtered and dated by the receivable's own data_rec.
            stmt = con.prepareStatement("select "
                    + "r.data_rec, "
                    + "r.valor_rec, "
                    + "r.id_pagamento, "
                    + "cm.nome, "
                    + "cm.id, "
                    + "pc.codigo, "
                    + "pc.nome, "
                    + "pc.id, "
                    + "r.id, "
                    + "r.tipo, "
                    + "r.obs, "
                    + "r.id_empresa, "
                    + "emp.fantasia "
                    + "from receber r "
                    + "left join recebimento rec on rec.id_controle = r.id and rec.tipo = 'FV' "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc "
                    + "inner join empresa emp on r.id_talbevex = cm.id and r.id_planocontas = pc.id and r.id_empresa = emp.id where "
                    + "r.id_empresa like ? "
                    + "and pc.codigo like ? "
                    + "and r.id_talbevex like ? and "
                    + "r.tipo in ('FD','FV') and "
                    + "r.status = 'CR' and "
                    + "rec.id is null and r.data_rec between ? and ?;");
            stmt.setString(1, id_empresa);
            stmt.setString(2, codigoPlanodeContas);
            stmt.setString(3, id_talbevex);
            stmt.setString(4, dataInical);
            stmt.setString(5, dataFinal);
            ResultSet rsPdv = stmt.executeQuery();
            while (rsPdv.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setEmpresa_nome(rsPdv.getString("emp.fantasia"));
                // No receipt time exists for these rows, so the receivable's data_rec stands as
                // the operation date.
                elvoRia.setDatahora_peracao(rsPdv.getString("r.data_rec"));
                elvoRia.setCredito(rsPdv.getDouble("r.valor_rec"));
                elvoRia.setValor(rsPdv.getDouble("r.valor_rec"));
                elvoRia.setConta_movimento(rsPdv.getString("cm.nome"));
                elvoRia.setId_talbevex(rsPdv.getInt("cm.id"));
                elvoRia.setPlano_contas(rsPdv.getString("pc.codigo") + " " + rsPdv.getString("pc.nome"));
                elvoRia.setId_planocontas(rsPdv.getInt("pc.id"));
                elvoRia.setId_formapagmento(rsPdv.getInt("r.id_pagamento"));
                elvoRia.setId_documento(rsPdv.getInt("r.id"));
                elvoRia.setId_empresa(rsPdv.getInt("r.id_empresa"));
                elvoRia.setTipo_documento(rsPdv.getString("r.tipo"));
                elvoRia.setHistorico(rsPdv.getString("r.obs"));
                inserir(elvoRia);
            }
            rsPdv.close();
            stmt.close();

            // Payables of type FP or FE with status CP, filtered and dated by the payment date
            // data_pag, with the same three LIKE filters as the receipt queries.
            PreparedStatement stmtPagar = con.prepareStatement("select "
                    + "r.data_pag"
                    + ",r.valor_pag"
                    + ",cm.nome"
                    + ",cm.id"
                    + ",pc.codigo"
                    + ",pc.nome"
                    + ",pc.id"
                    + ",r.id_pagamento"
                    + ",r.id"
                    + ",r.tipo"
                    + ",r.obs"
                    + ",r.id_empresa"
                    + ",emp.fantasia"
                    + " from pagar r "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc "
                    + "inner join empresa emp on r.id_talbevex = cm.id and r.id_planocontas = pc.id and r.id_empresa = emp.id "
                    + "where r.id_empresa like ? and "
                    + "pc.codigo like ?  "
                    + "and r.id_talbevex like ? and tipo in ('FP','FE')"
                    + " and status = 'CP' and data_pag between ? and ?;");
            stmtPagar.setString(1, id_empresa);
            stmtPagar.setString(2, codigoPlanodeContas);
            stmtPagar.setString(3, id_talbevex);
            stmtPagar.setString(4, dataInical);
            stmtPagar.setString(5, dataFinal);
            ResultSet rsPagar = stmtPagar.executeQuery();
            while (rsPagar.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setEmpresa_nome(rsPagar.getString("emp.fantasia"));
                elvoRia.setDatahora_peracao(rsPagar.getString("r.data_pag"));
                // A payment is money out, so the amount goes to debito and valor while credito is
                // not set.
                elvoRia.setDebito(rsPagar.getDouble("r.valor_pag"));
                elvoRia.setValor(rsPagar.getDouble("r.valor_pag"));
                elvoRia.setConta_movimento(rsPagar.getString("cm.nome"));
                elvoRia.setId_talbevex(rsPagar.getInt("cm.id"));
                elvoRia.setPlano_contas(rsPagar.getString("pc.codigo") + " " + rsPagar.getString("pc.nome"));
                elvoRia.setId_planocontas(rsPagar.getInt("pc.id"));
                elvoRia.setId_formapagmento(rsPagar.getInt("r.id_pagamento"));
                elvoRia.setId_documento(rsPagar.getInt("r.id"));
                elvoRia.setId_empresa(rsPagar.getInt("r.id_empresa"));
                elvoRia.setTipo_documento(rsPagar.getString("r.tipo"));
                elvoRia.setHistorico(rsPagar.getString("r.obs"));
                inserir(elvoRia);
            }
            rsPagar.close();
            stmtPagar.close();

            // Manual entries from elvoria with status OK and type CREDITO or DEBITO, filtered on
            // data_operacao. SELECT * returns every joined column, so values are read by
            // alias-qualified labels such as cc.valor to pick the elvoria ones.
            PreparedStatement stmtCredDeb = con.prepareStatement("select "
                    + "*"
                    + ",emp.fantasia"
                    + " from elvoria cc "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc "
                    + "inner join empresa emp on cc.id_talbevex = cm.id and cc.id_planocontas = pc.id and cc.id_empresa = emp.id "
                    + "where cc.id_empresa like ? and "
                    + "pc.codigo like ? "
                    + "and cc.id_talbevex like ? "
                    + "and tipo in ('CREDITO','DEBITO')"
                    + " and status = 'OK' "
                    + "and data_operacao between ? and ? "
                    + "order by cc.id;");
            stmtCredDeb.setString(1, id_empresa);
            stmtCredDeb.setString(2, codigoPlanodeContas);
            stmtCredDeb.setString(3, id_talbevex);
            stmtCredDeb.setString(4, dataInical);
            stmtCredDeb.setString(5, dataFinal);
            ResultSet rsCredDeb = stmtCredDeb.executeQuery();
            while (rsCredDeb.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setDatahora_peracao(rsCredDeb.getString("cc.data_operacao"));
                // The type decides the side: CREDITO, in any letter case, fills credito, and every
                // other type fills debito, which the query has already limited to DEBITO.
                if (rsCredDeb.getString("tipo").equalsIgnoreCase("CREDITO")) {
                    elvoRia.setCredito(rsCredDeb.getDouble("cc.valor"));
                    elvoRia.setValor(rsCredDeb.getDouble("cc.valor"));
                } else {
                    elvoRia.setDebito(rsCredDeb.getDouble("cc.valor"));
                    elvoRia.setValor(rsCredDeb.getDouble("cc.valor"));
                }
                elvoRia.setEmpresa_nome(rsCredDeb.getString("emp.fantasia"));
                elvoRia.setConta_movimento(rsCredDeb.getString("cm.nome"));
                // The ids come from the elvoria row itself; the join conditions make them equal to
                // cm.id and pc.id.
                elvoRia.setId_talbevex(rsCredDeb.getInt("cc.id_talbevex"));
                elvoRia.setId_planocontas(rsCredDeb.getInt("cc.id_planocontas"));
                elvoRia.setPlano_contas(rsCredDeb.getString("pc.nome"));
                // This later call decides the stored label, code and name joined by a space,
                // matching the other three sources.
                elvoRia.setPlano_contas(rsCredDeb.getString("pc.codigo") + " " + rsCredDeb.getString("pc.nome"));
                elvoRia.setHistorico(rsCredDeb.getString("cc.historico"));
                elvoRia.setId_documento(rsCredDeb.getInt("cc.id"));
                elvoRia.setId_empresa(rsCredDeb.getInt("cc.id_empresa"));
                elvoRia.setDocumento(rsCredDeb.getString("cc.documento"));
                // Stores the first three letters of the type, so CREDITO becomes CRE and DEBITO
                // becomes DEB.
                elvoRia.setTipo_documento(rsCredDeb.getString("cc.tipo").substring(0, 3));
                inserir(elvoRia);
            }
            rsCredDeb.close();
            stmtCredDeb.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            con.rollback();
            throw ex;
        } finally {
            // Runs on success and failure alike. There is no explicit commit in this method, so on
            // success switching auto-commit back on commits the pending inserts, as JDBC requires
            // when the mode changes during a transaction; after a rollback there is nothing left
            // to commit.
            con.setAutoCommit(true);
        }
    }

    /**
     * Fills the work table with open amounts for one company, due between the two dates: the
     * unreceived part of each receivable and the full value of each payable, both with status CA
     * and both dated by vencimento. Rows carry only the date and one of credito or debito, which
     * is all that getListaTab2 groups and sums.
     */
    private void carregaTabela2(String id_empresa, String dataInical, String dataFinal) throws Exception {
        Connection con = this.getConnection();
        try {
            con.setAutoCommit(false);
            criaTabelaTempElvoRia();
            // Receivables of type FD or FV in status CA whose due date falls inside the range,
            // both ends included; a receivable is kept only if its movement and plan accounts
            // exist.
            PreparedStatement stmtReceber = con.prepareStatement("select * "
                    + "from receber r "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id where r.id_empresa like ? and "
                    + "tipo in ('FD','FV') "
                    + "and status = 'CA' "
                    + "and vencimento between ? and ?;");
            stmtReceber.setString(1, id_empresa);
            stmtReceber.setString(2, dataInical);
            stmtReceber.setString(3, dataFinal);
            ResultSet rsReceber = stmtReceber.executeQuery();
            while (rsReceber.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setDatahora_peracao(rsReceber.getString("vencimento"));
                // The credit is what is still to be received, original value minus the amount
                // already received: 1000 original with 400 received gives 600.
                elvoRia.setCredito(rsReceber.getDouble("r.valor_original") - rsReceber.getDouble("r.valor_rec"));
                inserir(elvoRia);
            }
            rsReceber.close();
            stmtReceber.close();

            PreparedStatement stmtPagar = this.getConnection().prepareStatement("select * "
                    + "from pagar r "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                    + "where r.id_empresa like ? and "
                    + "tipo in ('FP','FE') "
                    + "and status = 'CA' "
                    + "and vencimento between ? and ?;");
            stmtPagar.setString(1, id_empresa);
            stmtPagar.setString(2, dataInical);
            stmtPagar.setString(3, dataFinal);
            ResultSet rsPagar = stmtPagar.executeQuery();
            while (rsPagar.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setDatahora_peracao(rsPagar.getString("vencimento"));
                // The full payable value r.valor becomes the debit, with no amount already paid
                // subtracted.
                elvoRia.setDebito(rsPagar.getDouble("r.valor"));
                inserir(elvoRia);
            }
            rsPagar.close();
            stmtPagar.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            con.rollback();
            throw ex;
        } finally {
            con.setAutoCommit(true);
        }
    }

    /**
     * Fills the work table with daily totals per plan account for one company, from the same four
     * sources as carregaTabela1, as input for the month columns of getListaTab3. Each query groups
     * by plan account and day, so one inserted row is one account's total for one date, while
     * manual entries arrive one row each. The two bounds are compared with year(...) of each date,
     * so whole years are selected, first and last included.
     */
    private void carregaTabela3(String id_empresa, String dataInical, String dataFinal) throws Exception {
        Connection com = this.getConnection();
        try {
            com.setAutoCommit(false);
            criaTabelaTempElvoRia();
            // Sums receipts per plan account and per effective receipt day, the receipt date or,
            // when it is NULL, the date part of data_hora; the alias data_rec carries that day.
            PreparedStatement stmt = com.prepareStatement("select "
                    + "COALESCE(rec.data_rec, date(rec.data_hora)) data_rec, "
                    + "sum(rec.valor) valor_rec, "
                    + "pc.id "
                    + "from recebimento rec "
                    + "inner join receber r on rec.id_controle = r.id "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                    + "where r.id_empresa like ? and "
                    + "r.tipo in ('FD','FV') "
                    + "and rec.tipo = 'FV' "
                    + "and year(COALESCE(rec.data_rec, date(rec.data_hora))) between ? and ? "
                    + "group by pc.id, COALESCE(rec.data_rec, date(rec.data_hora))");
            stmt.setString(1, id_empresa);
            stmt.setString(2, dataInical);
            stmt.setString(3, dataFinal);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                // data_rec here is the alias of the effective receipt day, not a table column.
                elvoRia.setDatahora_peracao(rs.getString("data_rec"));
                elvoRia.setCredito(rs.getDouble("valor_rec"));
                elvoRia.setValor(rs.getDouble("valor_rec"));
                elvoRia.setId_planocontas(rs.getInt("pc.id"));
                inserir(elvoRia);
            }
            rs.close();
            stmt.close();

            // Adds receivables in status CR with no FV receipt, as in carregaTabela1, summed per
            // plan account and receivable data_rec, so amounts already counted through their
            // receipts are not added again.
            stmt = com.prepareStatement("select "
                    + "r.data_rec, "
                    + "sum(r.valor_rec) valor_rec, "
                    + "pc.id "
                    + "from receber r "
                    + "left join recebimento rec on rec.id_controle = r.id and rec.tipo = 'FV' "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                    + "where r.id_empresa like ? and "
                    + "r.tipo in ('FD','FV') "
                    + "and r.status = 'CR' "
                    + "and rec.id is null "
                    + "and year(r.data_rec) between ? and ?"
                    + " group by pc.id, r.data_rec");
            stmt.setString(1, id_empresa);
            stmt.setString(2, dataInical);
            stmt.setString(3, dataFinal);
            ResultSet rsPdv = stmt.executeQuery();
            while (rsPdv.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setDatahora_peracao(rsPdv.getString("data_rec"));
                elvoRia.setCredito(rsPdv.getDouble("valor_rec"));
                elvoRia.setValor(rsPdv.getDouble("valor_rec"));
                elvoRia.setId_planocontas(rsPdv.getInt("pc.id"));
                inserir(elvoRia);
            }
            rsPdv.close();
            stmt.close();

            // Paid payables summed per plan account and payment date; these rows fill debito.
            PreparedStatement stmtPagar = com.prepareStatement("select r.data_pag"
                    + ",sum(r.valor_pag) valor_pag"
                    + ",pc.id "
                    + "from pagar r "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id where r.id_empresa like ? "
                    + "and tipo in ('FP','FE')"
                    + " and status = 'CP' and year(data_pag) between ? and ? group by pc.id,r.data_pag;");
            stmtPagar.setString(1, id_empresa);
            stmtPagar.setString(2, dataInical);
            stmtPagar.setString(3, dataFinal);
            ResultSet rsPagar = stmtPagar.executeQuery();
            while (rsPagar.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setDatahora_peracao(rsPagar.getString("r.data_pag"));
                elvoRia.setDebito(rsPagar.getDouble("valor_pag"));
                elvoRia.setValor(rsPagar.getDouble("valor_pag"));
                elvoRia.setId_planocontas(rsPagar.getInt("pc.id"));
                inserir(elvoRia);
            }
            rsPagar.close();
            stmtPagar.close();

            // Manual entries are inserted one by one rather than summed, each with its plan
            // account, so the per-month sums in getListaTab3 add them to the daily totals above.
            PreparedStatement stmtCredDeb = com.prepareStatement("select *"
                    + " from elvoria cc "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on cc.id_talbevex = cm.id and cc.id_planocontas = pc.id "
                    + "where cc.id_empresa like ? "
                    + "and tipo in ('CREDITO','DEBITO') "
                    + "and status = 'OK' "
                    + "and year(data_operacao) between ? and ? order by cc.id desc;");
            stmtCredDeb.setString(1, id_empresa);
            stmtCredDeb.setString(2, dataInical);
            stmtCredDeb.setString(3, dataFinal);
            ResultSet rsCredDeb = stmtCredDeb.executeQuery();
            while (rsCredDeb.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setDatahora_peracao(rsCredDeb.getString("cc.data_operacao"));
                if (rsCredDeb.getString("tipo").equalsIgnoreCase("CREDITO")) {
                    elvoRia.setCredito(rsCredDeb.getDouble("cc.valor"));
                    elvoRia.setValor(rsCredDeb.getDouble("cc.valor"));
                } else {
                    elvoRia.setDebito(rsCredDeb.getDouble("cc.valor"));
                    elvoRia.setValor(rsCredDeb.getDouble("cc.valor"));
                }
                // Only date, amount and plan account are kept, which is what the monthly
                // subqueries in getListaTab3 need.
                elvoRia.setId_planocontas(rsCredDeb.getInt("pc.id"));
                inserir(elvoRia);
            }
            rsCredDeb.close();
            stmtCredDeb.close();
            // An explicit commit keeps all rows. A failure before this point rolls back the pending
            // inserts and is passed to the caller.
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw ex;
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Fills the work table with one year's costs on plan accounts whose modo_conta is VARIAVEL:
     * payables of type FP or FE summed per account and due date, and manual DEBITO entries with
     * status OK summed per account and day. Payables are taken by vencimento and without a status
     * filter, so due and unpaid ones count too. Every row is a debit with valor equal to it, and
     * getListaTab4CustoOCVTotal and getListaTab4CustoOCV read them back.
     */
    private void carregaTabela4(String id_empresa, String ano) throws Exception {
        Connection com = this.getConnection();
        try {
            com.setAutoCommit(false);
            criaTabelaTempElvoRia();
            PreparedStatement stmt = com.prepareStatement("select pc.nome "
                    + ",p.vencimento "
                    + ",sum(p.valor) valor "
                    + ",pc.id "
                    + "  from pagar p "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on p.id_talbevex = cm.id and p.id_planocontas = pc.id where p.id_empresa like ? "
                    + "and tipo in ('FP','FE') and pc.modo_conta = 'VARIAVEL' "
                    + "and year(vencimento) = ? group by pc.id,p.vencimento;");
            stmt.setString(1, id_empresa);
            // ano is compared with year(vencimento), so it is a year, not a date.
            stmt.setString(2, ano);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                // p.vencimento is both a grouping column and the stored date, so each row is one
                // account's payables due that day.
                elvoRia.setDatahora_peracao(rs.getString("p.vencimento"));
                elvoRia.setDebito(rs.getDouble("valor"));
                elvoRia.setValor(rs.getDouble("valor"));
                elvoRia.setId_planocontas(rs.getInt("pc.id"));
                elvoRia.setPlano_contas(rs.getString("pc.nome"));
                inserir(elvoRia);
            }
            rs.close();
            stmt.close();

            // Only debit entries count as costs here; manual credits are left out.
            PreparedStatement stmtCredDeb = com.prepareStatement("select pc.nome"
                    + ", date(cc.data_operacao) data_operacao"
                    + ", sum(cc.valor) valor"
                    + ", pc.id"
                    + " from elvoria cc "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on cc.id_talbevex = cm.id and cc.id_planocontas = pc.id "
                    + "where cc.id_empresa like ? "
                    + "and cc.tipo like 'DEBITO' "
                    + "and cc.status = 'OK' "
                    + "and pc.modo_conta = 'VARIAVEL' "
                    + "and year(data_operacao) = ?"
                    + " group by pc.id, date(cc.data_operacao);");
            stmtCredDeb.setString(1, id_empresa);
            stmtCredDeb.setString(2, ano);
            ResultSet rsCredDeb = stmtCredDeb.executeQuery();
            while (rsCredDeb.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                // data_operacao here is the day alias from date(cc.data_operacao), so several
                // entries on one day arrive as one summed row.
                elvoRia.setDatahora_peracao(rsCredDeb.getString("data_operacao"));
                elvoRia.setDebito(rsCredDeb.getDouble("valor"));
                elvoRia.setValor(rsCredDeb.getDouble("valor"));
                elvoRia.setId_planocontas(rsCredDeb.getInt("pc.id"));
                elvoRia.setPlano_contas(rsCredDeb.getString("pc.nome"));
                inserir(elvoRia);
            }
            rsCredDeb.close();
            stmtCredDeb.close();
            // Commits both loads together; a failure in either query rolls back every insert of
            // this call.
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw ex;
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Same load as carregaTabela4 for plan accounts whose modo_conta is FIXO, feeding
     * getListaTab4CustoFixoTotal and getListaTab4CustoFixo. The two loaders differ only in that
     * filter, so a change to one query usually needs the same change in the other.
     */
    private void carregaTabela4Fixo(String id_empresa, String ano) throws Exception {
        Connection com = this.getConnection();
        try {
            com.setAutoCommit(false);
            criaTabelaTempElvoRia();
            PreparedStatement stmt = com.prepareStatement("select pc.nome "
                    + ",p.vencimento "
                    + ",sum(p.valor) valor "
                    + ",pc.id "
                    + "from pagar p "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on p.id_talbevex = cm.id and p.id_planocontas = pc.id where p.id_empresa like ? "
                    + "and tipo in ('FP','FE') and pc.modo_conta = 'FIXO' "
                    + "and year(vencimento) = ? group by pc.id,p.vencimento;");
            stmt.setString(1, id_empresa);
            stmt.setString(2, ano);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                // Each row's date is the due date of the grouped payables, so the later month
                // grouping places costs by month due.
                elvoRia.setDatahora_peracao(rs.getString("p.vencimento"));
                elvoRia.setDebito(rs.getDouble("valor"));
                elvoRia.setValor(rs.getDouble("valor"));
                elvoRia.setId_planocontas(rs.getInt("pc.id"));
                elvoRia.setPlano_contas(rs.getString("pc.nome"));
                inserir(elvoRia);
            }
            rs.close();
            stmt.close();

            PreparedStatement stmtCredDeb = com.prepareStatement("select pc.nome"
                    + ", date(cc.data_operacao) data_operacao"
                    + ", sum(cc.valor) valor"
                    + ", pc.id"
                    + " from elvoria cc "
                    + "inner join talbevex cm "
                    + "inner join planocontas pc on cc.id_talbevex = cm.id and cc.id_planocontas = pc.id "
                    + "where cc.id_empresa like ? "
                    + "and cc.tipo like 'DEBITO' "
                    + "and cc.status = 'OK' "
                    + "and pc.modo_conta = 'FIXO' "
                    + "and year(data_operacao) = ?"
                    + " group by pc.id, date(cc.data_operacao);");
            stmtCredDeb.setString(1, id_empresa);
            stmtCredDeb.setString(2, ano);
            ResultSet rsCredDeb = stmtCredDeb.executeQuery();
            while (rsCredDeb.next()) {
                ElvoRiaTemp elvoRia = new ElvoRiaTemp();
                elvoRia.setDatahora_peracao(rsCredDeb.getString("data_operacao"));
                elvoRia.setDebito(rsCredDeb.getDouble("valor"));
                elvoRia.setValor(rsCredDeb.getDouble("valor"));
                elvoRia.setId_planocontas(rsCredDeb.getInt("pc.id"));
                elvoRia.setPlano_contas(rsCredDeb.getString("pc.nome"));
                inserir(elvoRia);
            }
            rsCredDeb.close();
            stmtCredDeb.close();
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw ex;
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Balance of one movement account for one company before dataInical: five sums over everything
     * dated up to the day before. Credits come from receipts, received receivables without a
     * receipt and manual credits; debits from paid payables and manual debits. The sources and
     * filters match carregaTabela1 except for the plan-account filter, so this is the opening
     * balance for the statement getListaTab1 lists from the same date. A sum over no rows is NULL,
     * which getDouble reads as 0.
     */
    public double getSaldoAcumulado(String id_empresa, String id_talbevex, String dataInical) throws Exception {
        double totalCredito = 0;
        double totaldebito = 0;
        // The lower bound '0000-00-00' takes all earlier dates, and DATE_SUB moves the upper bound
        // back one day so the start day itself belongs to the period, not to the balance.
        PreparedStatement stmt = this.getConnection().prepareStatement("select sum(rec.valor) rec "
                + "from recebimento rec "
                + "inner join receber r on rec.id_controle = r.id "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and r.id_talbevex like ? "
                + "and r.tipo in ('FD','FV') "
                + "and rec.tipo = 'FV' "
                + "and COALESCE(rec.data_rec, date(rec.data_hora)) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY));");
        stmt.setString(1, id_empresa);
        stmt.setString(2, id_talbevex);
        stmt.setString(3, dataInical);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            // An aggregate query without GROUP BY returns one row, so next() succeeds; the first
            // source sets totalCredito and the later ones add to it.
            totalCredito = rs.getDouble("rec");
        }
        rs.close();
        stmt.close();

        // Uses the same LEFT JOIN and rec.id IS NULL test as carregaTabela1, so a receivable
        // already counted through its receipts above is not counted again.
        stmt = this.getConnection().prepareStatement("select sum(r.valor_rec) rec "
                + "from receber r "
                + "left join recebimento rec on rec.id_controle = r.id and rec.tipo = 'FV' "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and r.id_talbevex like ? "
                + "and r.tipo in ('FD','FV') "
                + "and r.status = 'CR' "
                + "and rec.id is null "
                + "and r.data_rec between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY));");
        stmt.setString(1, id_empresa);
        stmt.setString(2, id_talbevex);
        stmt.setString(3, dataInical);
        rs = stmt.executeQuery();
        if (rs.next()) {
            totalCredito += rs.getDouble("rec");
        }
        rs.close();
        stmt.close();

        // Manual credits compare date(data_operacao), so an entry with a time of day on the last
        // day before dataInical is still included.
        stmt = this.getConnection().prepareStatement("select sum(r.valor) credito from elvoria r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? and r.id_talbevex like ? and "
                + "tipo = 'CREDITO' and status = 'OK' "
                + "and date(r.data_operacao) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY))");
        stmt.setString(1, id_empresa);
        stmt.setString(2, id_talbevex);
        stmt.setString(3, dataInical);
        rs = stmt.executeQuery();
        if (rs.next()) {
            totalCredito += rs.getDouble("credito");
        }
        rs.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor_pag) pag "
                + "from pagar r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and r.id_talbevex like ? "
                + "and tipo in ('FP','FE') "
                + "and status = 'CP' and data_pag between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY));");
        stmt.setString(1, id_empresa);
        stmt.setString(2, id_talbevex);
        stmt.setString(3, dataInical);
        ResultSet rsPagar = stmt.executeQuery();
        if (rsPagar.next()) {
            // The debit side starts here with the paid payables; manual debits are added next.
            totaldebito = rsPagar.getDouble("pag");
        }
        rsPagar.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor) debito from elvoria r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? and r.id_talbevex like ? and "
                + "tipo = 'DEBITO' and status = 'OK' "
                + "and date(r.data_operacao) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY))");
        stmt.setString(1, id_empresa);
        stmt.setString(2, id_talbevex);
        stmt.setString(3, dataInical);
        rs = stmt.executeQuery();
        if (rs.next()) {
            totaldebito += rs.getDouble("debito");
        }
        rs.close();
        stmt.close();

        // Worked case: receipts 500, receivables without receipt 200 and manual credits 50 against
        // payments 300 and manual debits 100 give 750 minus 400, a balance of 350.
        return totalCredito - totaldebito;
    }

    /**
     * Company-wide opening balance across all movement accounts, built from the same five sources
     * as the overload above. The manual entries here are filtered on data_operacao.
     */
    public double getSaldoAcumulado(String id_empresa, String dataInical) throws Exception {
        // Recreating the work table here empties it, so a report that reads the table after this
        // call finds no rows until a loader runs again.
        criaTabelaTempElvoRia();
        double totalCredito = 0;
        double totaldebito = 0;
        // Same five sums as the overload above with no movement-account filter, so only the
        // company pattern narrows them.
        PreparedStatement stmt = this.getConnection().prepareStatement("select sum(rec.valor) rec "
                + "from recebimento rec "
                + "inner join receber r on rec.id_controle = r.id "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and r.tipo in ('FD','FV') "
                + "and rec.tipo = 'FV' "
                + "and COALESCE(rec.data_rec, date(rec.data_hora)) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY));");
        stmt.setString(1, id_empresa);
        stmt.setString(2, dataInical);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            totalCredito = rs.getDouble("rec");
        }
        rs.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor_rec) rec "
                + "from receber r "
                + "left join recebimento rec on rec.id_controle = r.id and rec.tipo = 'FV' "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and r.tipo in ('FD','FV') "
                + "and r.status = 'CR' "
                + "and rec.id is null "
                + "and r.data_rec between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY));");
        stmt.setString(1, id_empresa);
        stmt.setString(2, dataInical);
        rs = stmt.executeQuery();
        if (rs.next()) {
            totalCredito += rs.getDouble("rec");
        }
        rs.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor) credito from elvoria r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? and "
                + "tipo = 'CREDITO' and status = 'OK' "
                + "and date(r.data_operacao) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY))");
        stmt.setString(1, id_empresa);
        stmt.setString(2, dataInical);
        rs = stmt.executeQuery();
        if (rs.next()) {
            totalCredito += rs.getDouble("credito");
        }
        rs.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor_pag) pag "
                + "from pagar r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and tipo in ('FP','FE') "
                + "and status = 'CP' and data_pag between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY));");
        stmt.setString(1, id_empresa);
        stmt.setString(2, dataInical);
        ResultSet rsPagar = stmt.executeQuery();
        if (rsPagar.next()) {
            totaldebito = rsPagar.getDouble("pag");
        }
        rsPagar.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor) debito from elvoria r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? and "
                + "tipo = 'DEBITO' and status = 'OK' "
                + "and date(r.data_operacao) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 DAY))");
        stmt.setString(1, id_empresa);
        stmt.setString(2, dataInical);
        rs = stmt.executeQuery();
        if (rs.next()) {
            totaldebito += rs.getDouble("debito");
        }
        rs.close();
        stmt.close();

        // Credits minus debits; a negative result means more went out than came in before
        // dataInical.
        return totalCredito - totaldebito;
    }

    /**
     * Company balance carried into year ano: credits from received receivables and manual credits
     * minus paid payables and manual debits, up to the end of the previous year. Four sources are
     * summed here; receipts in recebimento are not, and receivables are counted by status CR
     * alone, without the LEFT JOIN test used by getSaldoAcumulado. The work table is emptied
     * first, as in the company overload.
     */
    public double getSaldoAcumuladoAno(String id_empresa, String ano) throws Exception {
        criaTabelaTempElvoRia();
        double totalCredito = 0;
        double totaldebito = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select sum(r.valor_rec) rec "
                + "from receber r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and tipo in ('FD','FV') "
                + "and status = 'CR' "
                + "and data_rec between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 YEAR));");
        stmt.setString(1, id_empresa);
        // Appending 1231 to the year gives that year's last day as YYYYMMDD, which MySQL reads as
        // a date; DATE_SUB of one year then gives the last day of the previous year, so everything
        // up to and including that day counts.
        stmt.setString(2, ano + "1231");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            totalCredito = rs.getDouble("rec");
        }
        rs.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor) credito from elvoria r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? and "
                + "tipo = 'CREDITO' and status = 'OK' "
                + "and date(r.data_operacao) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 YEAR))");
        stmt.setString(1, id_empresa);
        stmt.setString(2, ano + "1231");
        rs = stmt.executeQuery();
        if (rs.next()) {
            totalCredito += rs.getDouble("credito");
        }
        rs.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor_pag) pag "
                + "from pagar r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? "
                + "and tipo in ('FP','FE') "
                + "and status = 'CP' and data_pag between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 YEAR));");
        stmt.setString(1, id_empresa);
        stmt.setString(2, ano + "1231");
        rs = stmt.executeQuery();
        if (rs.next()) {
            totaldebito = rs.getDouble("pag");
        }
        rs.close();
        stmt.close();

        stmt = this.getConnection().prepareStatement("select sum(r.valor) debito from elvoria r "
                + "inner join talbevex cm "
                + "inner join planocontas pc on r.id_talbevex = cm.id and r.id_planocontas = pc.id "
                + "where r.id_empresa like ? and "
                + "tipo = 'DEBITO' and status = 'OK' "
                + "and date(r.data_operacao) between '0000-00-00' and (SELECT DATE_SUB(?, INTERVAL 1 YEAR))");
        stmt.setString(1, id_empresa);
        stmt.setString(2, ano + "1231");
        rs = stmt.executeQuery();
        if (rs.next()) {
            totaldebito += rs.getDouble("debito");
        }
        rs.close();
        stmt.close();

        // Credits minus debits; with no rows in any source every sum reads as 0 and the result is
        // 0.
        return totalCredito - totaldebito;
    }

    /**
     * Writes one ElvoRiaTemp as a row of the work table, binding sixteen fields in the order of
     * the column list. The id column is left out, so it stays NULL. It runs on the current
     * connection inside whatever transaction the caller has open, so the loaders' rollback also
     * removes rows written here. It needs the work table to exist, which criaTabelaTempElvoRia
     * creates.
     */
    public void inserir(ElvoRiaTemp elvoRia) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into elvoriaTemp "
                + "(datahora_peracao"
                + ",historico"
                + ",credito"
                + ",debito"
                + ",valor"
                + ",conta_movimento"
                + ",plano_contas"
                + ",id_planocontas"
                + ",id_talbevex"
                + ",id_formapagmento"
                + ",formapagamento"
                + ",id_documento"
                + ",tipo_documento"
                + ",documento"
                + ",id_empresa"
                + ",empresa_nome) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?"
                + ") ;");
        // datahora_peracao is bound as text and converted by MySQL to DATETIME, so it must be in a
        // form MySQL accepts, such as the strings getString returns for DATE and DATETIME columns.
        stmt.setString(1, elvoRia.getDatahora_peracao());
        stmt.setString(2, elvoRia.getHistorico());
        stmt.setDouble(3, elvoRia.getCredito());
        stmt.setDouble(4, elvoRia.getDebito());
        stmt.setDouble(5, elvoRia.getValor());
        stmt.setString(6, elvoRia.getConta_movimento());
        stmt.setString(7, elvoRia.getPlano_contas());
        stmt.setInt(8, elvoRia.getId_planocontas());
        stmt.setInt(9, elvoRia.getId_talbevex());
        stmt.setInt(10, elvoRia.getId_formapagmento());
        stmt.setString(11, elvoRia.getFormapagamento());
        stmt.setInt(12, elvoRia.getId_documento());
        stmt.setString(13, elvoRia.getTipo_documento());
        stmt.setString(14, elvoRia.getDocumento());
        stmt.setInt(15, elvoRia.getId_empresa());
        stmt.setString(16, elvoRia.getEmpresa_nome());
        stmt.execute();
        stmt.close();
    }

    /**
     * Detailed statement for a date range, newest first. The work table is recreated here and
     * again inside carregaTabela1. A load error there is passed on to the caller.
     */
    public ArrayList<ElvoRiaTemp> getListaTab1(String id_empresa, String id_planodecontas, String id_talbevex, String dataInical, String dataFinal) throws Exception {
        criaTabelaTempElvoRia();
        carregaTabela1(id_empresa, id_planodecontas, id_talbevex, dataInical, dataFinal);
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        // Reads the four loaded sources together, newest operation first, so receipts, payments
        // and manual entries are interleaved by time.
        String sql = "select * from elvoriaTemp order by datahora_peracao desc";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ElvoRiaTemp elvoRia = new ElvoRiaTemp();
            // inserir never writes id, so it is NULL here and getInt yields 0.
            elvoRia.setId(rs.getInt("id"));
            elvoRia.setDatahora_peracao(rs.getString("datahora_peracao"));
            elvoRia.setHistorico(rs.getString("historico"));
            elvoRia.setCredito(rs.getDouble("credito"));
            elvoRia.setDebito(rs.getDouble("debito"));
            elvoRia.setValor(rs.getDouble("valor"));
            elvoRia.setConta_movimento(rs.getString("conta_movimento"));
            elvoRia.setPlano_contas(rs.getString("plano_contas"));
            elvoRia.setId_planocontas(rs.getInt("id_planocontas"));
            elvoRia.setId_talbevex(rs.getInt("id_talbevex"));
            elvoRia.setId_formapagmento(rs.getInt("id_formapagmento"));
            elvoRia.setFormapagamento(rs.getString("formapagamento"));
            elvoRia.setTipo_documento(rs.getString("tipo_documento"));
            elvoRia.setDocumento(rs.getString("documento"));
            elvoRia.setId_documento(rs.getInt("id_documento"));
            // id_empresa is not copied back; each row carries only the company name.
            elvoRia.setEmpresa_nome(rs.getString("empresa_nome"));
            lista.add(elvoRia);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Open receivables and payables from carregaTabela2, summed per day, per month or per year as
     * agrupamento says, with credit minus debit as the period balance. The GROUP BY text is built
     * from a fixed set of fragments and never from the caller's string itself, so agrupamento only
     * picks which fragment is used.
     */
    public ArrayList<ElvoRiaTemp> getListaTab2(String id_empresa, String agrupamento, String dataInical, String dataFinal) throws Exception {
        carregaTabela2(id_empresa, dataInical, dataFinal);
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        String groupby = "";
        // DIARIO gives group by date(datahora_peracao); MENSAL gives group by
        // year(datahora_peracao), month(datahora_peracao), so equal months of different years stay
        // apart; ANUAL gives group by year(datahora_peracao). The match ignores letter case, and
        // any other value leaves the fragment empty, so rows are grouped by the exact
        // datahora_peracao value.
        if (agrupamento.equalsIgnoreCase("DIARIO")) {
            groupby = "date";
        } else if (agrupamento.equalsIgnoreCase("MENSAL")) {
            groupby = "year(datahora_peracao), month";
        } else if (agrupamento.equalsIgnoreCase("ANUAL")) {
            groupby = "year";
        }

        // The date, day name, month name and year are not grouping expressions, so each output row
        // takes them from a row of its group; since every row of a group shares the grouped day,
        // month or year, the names match the group.
        String sql = "select DAYNAME(datahora_peracao) diasemana, MONTHNAME(datahora_peracao) nomemes, "
                + "year(datahora_peracao) ano, "
                + "datahora_peracao, sum(credito) credito, sum(debito) debito "
                + "from elvoriaTemp group by " + groupby + "(datahora_peracao) order by datahora_peracao";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ElvoRiaTemp elvoRia = new ElvoRiaTemp();
            elvoRia.setDatahora_peracao(rs.getString("datahora_peracao"));
            elvoRia.setCredito(rs.getDouble("credito"));
            elvoRia.setDebito(rs.getDouble("debito"));
            // The period balance is credits minus debits, e.g. 150 receivable and 40 payable give
            // 110.
            elvoRia.setSaldo_preriodo(elvoRia.getCredito() - elvoRia.getDebito());
            // DAYNAME and MONTHNAME return names in the language set by the MySQL session's
            // lc_time_names.
            if (agrupamento.equalsIgnoreCase("DIARIO")) {
                elvoRia.setPeriodoDiaDasemana(rs.getString("diasemana"));
            } else if (agrupamento.equalsIgnoreCase("MENSAL")) {
                elvoRia.setPeriodoMes(rs.getString("nomemes"));
                elvoRia.setPeriodoAno(rs.getString("ano"));
            } else if (agrupamento.equalsIgnoreCase("ANUAL")) {
                elvoRia.setPeriodoAno(rs.getString("ano"));
            }
            // agrupamento is stored as given, so callers can tell which label fields were filled.
            elvoRia.setAgrupamento(agrupamento);
            lista.add(elvoRia);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Yearly table per active plan account: carregaTabela3 loads daily totals, then one query
     * returns each planocontas row with ativo = '1' and one correlated sum per calendar month.
     * Accounts with no movement still appear, because a sum over no rows is NULL and getDouble
     * reads it as 0. The total of the twelve months is stored as the period balance.
     */
    public ArrayList<ElvoRiaTemp> getListaTab3(String id_empresa, String dataInical, String dataFinal) throws Exception {
        criaTabelaTempElvoRia();
        carregaTabela3(id_empresa, dataInical, dataFinal);
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        // Each month column adds the account's credits and debits for that month, e.g. 100
        // received and 30 paid in January give 130 in jan, not 70. month() ignores the year, so
        // when the range covers several years the same month of each is added into one column.
        String sql = "SELECT id,tipo_conta,categoria_conta"
                + ",codigo"
                + ",nome"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '1' ) jan"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '2' ) fev"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '3' ) mar"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '4' ) abr"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '5' ) mai"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '6' ) jun"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '7' ) jul"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '8' ) ago"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '9' ) sete"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '10') outu"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '11') nov"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '12') dez"
                + " FROM planocontas p where p.ativo = '1' order by codigo;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ElvoRiaTemp cc = new ElvoRiaTemp();
            cc.setPlano_contas(rs.getString("nome"));
            cc.setCodigo_planocontas(rs.getString("codigo"));
            cc.setCategoria_planocontas(rs.getString("categoria_conta"));
            cc.setTipoconta_planocontas(rs.getString("tipo_conta"));
            cc.setMes1(rs.getDouble("jan"));
            cc.setMes2(rs.getDouble("fev"));
            cc.setMes3(rs.getDouble("mar"));
            cc.setMes4(rs.getDouble("abr"));
            cc.setMes5(rs.getDouble("mai"));
            cc.setMes6(rs.getDouble("jun"));
            cc.setMes7(rs.getDouble("jul"));
            cc.setMes8(rs.getDouble("ago"));
            cc.setMes9(rs.getDouble("sete"));
            cc.setMes10(rs.getDouble("outu"));
            cc.setMes11(rs.getDouble("nov"));
            cc.setMes12(rs.getDouble("dez"));
            // Sum of the twelve month values, e.g. 130 in jan and 20 in fev with the rest at 0
            // give 150.
            cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                    + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
            lista.add(cc);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Revenue of one year by month, read straight from the source tables: receivables of type FD
     * or FV at their original value by launch month, plus manual CREDITO entries with status OK by
     * operation month. Receivables are not filtered by status here. The result is a list holding
     * one ElvoRiaTemp with the twelve months and their total.
     */
    public ArrayList<ElvoRiaTemp> getListaTab4Faturamento(String id_empresa, String ano) throws Exception {
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        // UNION ALL keeps both halves even when a receivable month total equals a manual credit
        // total, and the outer GROUP BY adds the two halves of each month: 800 from receivables
        // and 200 from manual credits in March give 1000 for mes 3.
        PreparedStatement stmt = this.getConnection().prepareStatement("select t.mes, sum(t.valor) valor from ("
                + "SELECT month(r.lancamento) mes "
                + ",sum(r.valor_original) valor FROM receber r where r.id_empresa like ? "
                + "and tipo in ('FD','FV') "
                + "and year(lancamento) = ? "
                + "group by month(r.lancamento) "
                + "union all "
                + "SELECT month(cc.data_operacao) mes "
                + ", sum(cc.valor) valor "
                + "FROM elvoria cc where cc.id_empresa like ? and year(cc.data_operacao) = ? "
                + "and cc.status = 'OK' and cc.tipo like 'CREDITO' group by month(cc.data_operacao)"
                + " ) as t "
                + "group by t.mes;");
        // The company pattern and the year are bound twice, once for each half of the union.
        stmt.setString(1, id_empresa);
        stmt.setString(2, ano);
        stmt.setString(3, id_empresa);
        stmt.setString(4, ano);
        ResultSet rs = stmt.executeQuery();
        // A single object collects all twelve months. A month with no rows keeps the value a new
        // ElvoRiaTemp starts with.
        ElvoRiaTemp cc = new ElvoRiaTemp();
        while (rs.next()) {
            // The outer grouping returns at most one row per month, so each month field is set at
            // most once.
            switch (rs.getInt("mes")) {
                case 1:
                    cc.setMes1(rs.getDouble("valor"));
                    break;
                case 2:
                    cc.setMes2(rs.getDouble("valor"));
                    break;
                case 3:
                    cc.setMes3(rs.getDouble("valor"));
                    break;
                case 4:
                    cc.setMes4(rs.getDouble("valor"));
                    break;
                case 5:
                    cc.setMes5(rs.getDouble("valor"));
                    break;
                case 6:
                    cc.setMes6(rs.getDouble("valor"));
                    break;
                case 7:
                    cc.setMes7(rs.getDouble("valor"));
                    break;
                case 8:
                    cc.setMes8(rs.getDouble("valor"));
                    break;
                case 9:
                    cc.setMes9(rs.getDouble("valor"));
                    break;
                case 10:
                    cc.setMes10(rs.getDouble("valor"));
                    break;
                case 11:
                    cc.setMes11(rs.getDouble("valor"));
                    break;
                case 12:
                    cc.setMes12(rs.getDouble("valor"));
                    break;
            }
        }
        cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
        // The list holds exactly one element, even when no rows match.
        lista.add(cc);
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Total costs of one year by month from payables of type FP or FE, at their original value by
     * launch month and with any status. Returns a one-element list shaped like
     * getListaTab4Faturamento, so the two line up month for month.
     */
    public ArrayList<ElvoRiaTemp> getListaTab4CustoTotal(String id_empresa, String ano) throws Exception {
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        // The selected column and the grouping are both month(lancamento), so each total is read
        // back under its launch month.
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT month(p.lancamento) mes "
                + ",sum(p.valor_original) valor_pag FROM pagar p where p.id_empresa like ? "
                + "and tipo in ('FP','FE') "
                + "and year(lancamento) = ? "
                + "group by month(p.lancamento);");
        stmt.setString(1, id_empresa);
        stmt.setString(2, ano);
        ResultSet rs = stmt.executeQuery();
        ElvoRiaTemp cc = new ElvoRiaTemp();
        while (rs.next()) {
            switch (rs.getInt("mes")) {
                case 1:
                    cc.setMes1(rs.getDouble("valor_pag"));
                    break;
                case 2:
                    cc.setMes2(rs.getDouble("valor_pag"));
                    break;
                case 3:
                    cc.setMes3(rs.getDouble("valor_pag"));
                    break;
                case 4:
                    cc.setMes4(rs.getDouble("valor_pag"));
                    break;
                case 5:
                    cc.setMes5(rs.getDouble("valor_pag"));
                    break;
                case 6:
                    cc.setMes6(rs.getDouble("valor_pag"));
                    break;
                case 7:
                    cc.setMes7(rs.getDouble("valor_pag"));
                    break;
                case 8:
                    cc.setMes8(rs.getDouble("valor_pag"));
                    break;
                case 9:
                    cc.setMes9(rs.getDouble("valor_pag"));
                    break;
                case 10:
                    cc.setMes10(rs.getDouble("valor_pag"));
                    break;
                case 11:
                    cc.setMes11(rs.getDouble("valor_pag"));
                    break;
                case 12:
                    cc.setMes12(rs.getDouble("valor_pag"));
                    break;
            }
        }
        cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
        lista.add(cc);
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Cost of goods sold per month of one year: for sale items with status OK in sales with status
     * VF or VN, unit cost times quantity, summed by sale month. Returns a one-element list holding
     * the twelve months and their total.
     */
    public ArrayList<ElvoRiaTemp> getListaTab4CustoCMV(String id_empresa, String ano) throws Exception {
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        // Each item contributes preco_custo times quantidade, e.g. cost 2.5 and quantity 4 add 10
        // to its sale's month.
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT date(v.data_hora), month(v.data_hora) mes, "
                + "sum(vd.preco_custo * vd.quantidade) valor_custo "
                + "FROM venda v "
                + "inner join vendadet vd on v.id = vd.id_venda "
                + "where v.id_empresa like ? "
                + "and v.status in ('VF','VN') "
                + "and year(v.data_hora) = ? "
                + "and vd.status = 'OK' "
                + "group by month(v.data_hora);");
        stmt.setString(1, id_empresa);
        stmt.setString(2, ano);
        ResultSet rs = stmt.executeQuery();
        ElvoRiaTemp cc = new ElvoRiaTemp();
        while (rs.next()) {
            switch (rs.getInt("mes")) {
                case 1:
                    cc.setMes1(rs.getDouble("valor_custo"));
                    break;
                case 2:
                    cc.setMes2(rs.getDouble("valor_custo"));
                    break;
                case 3:
                    cc.setMes3(rs.getDouble("valor_custo"));
                    break;
                case 4:
                    cc.setMes4(rs.getDouble("valor_custo"));
                    break;
                case 5:
                    cc.setMes5(rs.getDouble("valor_custo"));
                    break;
                case 6:
                    cc.setMes6(rs.getDouble("valor_custo"));
                    break;
                case 7:
                    cc.setMes7(rs.getDouble("valor_custo"));
                    break;
                case 8:
                    cc.setMes8(rs.getDouble("valor_custo"));
                    break;
                case 9:
                    cc.setMes9(rs.getDouble("valor_custo"));
                    break;
                case 10:
                    cc.setMes10(rs.getDouble("valor_custo"));
                    break;
                case 11:
                    cc.setMes11(rs.getDouble("valor_custo"));
                    break;
                case 12:
                    cc.setMes12(rs.getDouble("valor_custo"));
                    break;
            }
        }
        cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
        lista.add(cc);
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Per-account monthly costs pivoted like getListaTab3, but over whatever the work table holds
     * now, since this method loads nothing. After getListaTab4CustoOCVTotal on the same connection
     * the table holds that method's VARIAVEL cost rows, which all carry debits, so each month
     * column is the account's debit total for that month.
     */
    public ArrayList<ElvoRiaTemp> getListaTab4CustoOCV(String id_empresa, String ano) throws Exception {
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        // The IN subquery lists only plan accounts present in the work table; a month without rows
        // for a listed account reads as 0.
        String sql = "SELECT nome,codigo"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '1' ) jan,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '2' ) fev,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '3' ) mar,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '4' ) abr,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '5' ) mai,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '6' ) jun,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '7' ) jul,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '8' ) ago,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '9' ) sete,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '10') outu,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '11') nov,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '12') dez\n"
                + "FROM planocontas p where id in (SELECT id_planocontas FROM elvoriaTemp ) order by codigo;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ElvoRiaTemp cc = new ElvoRiaTemp();
            cc.setPlano_contas(rs.getString("nome"));
            cc.setCodigo_planocontas(rs.getString("codigo"));
            cc.setMes1(rs.getDouble("jan"));
            cc.setMes2(rs.getDouble("fev"));
            cc.setMes3(rs.getDouble("mar"));
            cc.setMes4(rs.getDouble("abr"));
            cc.setMes5(rs.getDouble("mai"));
            cc.setMes6(rs.getDouble("jun"));
            cc.setMes7(rs.getDouble("jul"));
            cc.setMes8(rs.getDouble("ago"));
            cc.setMes9(rs.getDouble("sete"));
            cc.setMes10(rs.getDouble("outu"));
            cc.setMes11(rs.getDouble("nov"));
            cc.setMes12(rs.getDouble("dez"));
            cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                    + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
            lista.add(cc);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads the year's variable costs with carregaTabela4 and totals valor by month across all
     * accounts, returning one ElvoRiaTemp. The loaded rows stay in the table afterwards, which is
     * what getListaTab4CustoOCV reads.
     */
    public ArrayList<ElvoRiaTemp> getListaTab4CustoOCVTotal(String id_empresa, String ano) throws Exception {
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        carregaTabela4(id_empresa, ano);
        // month() alone is enough here because carregaTabela4 only loads dates inside the single
        // year ano.
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT month(datahora_peracao) mes,sum(valor) "
                + "total FROM elvoriaTemp group by month(datahora_peracao);");
        ResultSet rs = stmt.executeQuery();
        ElvoRiaTemp cc = new ElvoRiaTemp();
        while (rs.next()) {
            switch (rs.getInt("mes")) {
                case 1:
                    cc.setMes1(rs.getDouble("total"));
                    break;
                case 2:
                    cc.setMes2(rs.getDouble("total"));
                    break;
                case 3:
                    cc.setMes3(rs.getDouble("total"));
                    break;
                case 4:
                    cc.setMes4(rs.getDouble("total"));
                    break;
                case 5:
                    cc.setMes5(rs.getDouble("total"));
                    break;
                case 6:
                    cc.setMes6(rs.getDouble("total"));
                    break;
                case 7:
                    cc.setMes7(rs.getDouble("total"));
                    break;
                case 8:
                    cc.setMes8(rs.getDouble("total"));
                    break;
                case 9:
                    cc.setMes9(rs.getDouble("total"));
                    break;
                case 10:
                    cc.setMes10(rs.getDouble("total"));
                    break;
                case 11:
                    cc.setMes11(rs.getDouble("total"));
                    break;
                case 12:
                    cc.setMes12(rs.getDouble("total"));
                    break;
            }
        }
        cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
        lista.add(cc);
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same pivot as getListaTab4CustoOCV, reading the table as the last load left it; after
     * getListaTab4CustoFixoTotal it holds that year's FIXO cost rows.
     */
    public ArrayList<ElvoRiaTemp> getListaTab4CustoFixo(String id_empresa, String ano) throws Exception {
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        String sql = "SELECT nome,codigo"
                + ",(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '1' ) jan,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '2' ) fev,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '3' ) mar,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '4' ) abr,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '5' ) mai,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '6' ) jun,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '7' ) jul,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '8' ) ago,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '9' ) sete,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '10') outu,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '11') nov,\n"
                + "(SELECT sum(credito)+sum(debito) FROM elvoriaTemp where id_planocontas = p.id and month(datahora_peracao) = '12') dez\n"
                + "FROM planocontas p where id in (SELECT id_planocontas FROM elvoriaTemp ) order by codigo;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ElvoRiaTemp cc = new ElvoRiaTemp();
            cc.setPlano_contas(rs.getString("nome"));
            cc.setCodigo_planocontas(rs.getString("codigo"));
            cc.setMes1(rs.getDouble("jan"));
            cc.setMes2(rs.getDouble("fev"));
            cc.setMes3(rs.getDouble("mar"));
            cc.setMes4(rs.getDouble("abr"));
            cc.setMes5(rs.getDouble("mai"));
            cc.setMes6(rs.getDouble("jun"));
            cc.setMes7(rs.getDouble("jul"));
            cc.setMes8(rs.getDouble("ago"));
            cc.setMes9(rs.getDouble("sete"));
            cc.setMes10(rs.getDouble("outu"));
            cc.setMes11(rs.getDouble("nov"));
            cc.setMes12(rs.getDouble("dez"));
            cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                    + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
            lista.add(cc);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Fixed-cost counterpart of getListaTab4CustoOCVTotal: carregaTabela4Fixo loads the year's
     * FIXO costs, and the same per-month sum of valor yields one ElvoRiaTemp with twelve months
     * and their total.
     */
    public ArrayList<ElvoRiaTemp> getListaTab4CustoFixoTotal(String id_empresa, String ano) throws Exception {
        ArrayList<ElvoRiaTemp> lista = new ArrayList<>();
        carregaTabela4Fixo(id_empresa, ano);
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT month(datahora_peracao) mes,sum(valor) "
                + "total FROM elvoriaTemp group by month(datahora_peracao);");
        ResultSet rs = stmt.executeQuery();
        ElvoRiaTemp cc = new ElvoRiaTemp();
        while (rs.next()) {
            switch (rs.getInt("mes")) {
                case 1:
                    cc.setMes1(rs.getDouble("total"));
                    break;
                case 2:
                    cc.setMes2(rs.getDouble("total"));
                    break;
                case 3:
                    cc.setMes3(rs.getDouble("total"));
                    break;
                case 4:
                    cc.setMes4(rs.getDouble("total"));
                    break;
                case 5:
                    cc.setMes5(rs.getDouble("total"));
                    break;
                case 6:
                    cc.setMes6(rs.getDouble("total"));
                    break;
                case 7:
                    cc.setMes7(rs.getDouble("total"));
                    break;
                case 8:
                    cc.setMes8(rs.getDouble("total"));
                    break;
                case 9:
                    cc.setMes9(rs.getDouble("total"));
                    break;
                case 10:
                    cc.setMes10(rs.getDouble("total"));
                    break;
                case 11:
                    cc.setMes11(rs.getDouble("total"));
                    break;
                case 12:
                    cc.setMes12(rs.getDouble("total"));
                    break;
            }
        }
        cc.setSaldo_preriodo(cc.getMes1() + cc.getMes2() + cc.getMes3() + cc.getMes4() + cc.getMes5() + cc.getMes6()
                + cc.getMes7() + cc.getMes8() + cc.getMes9() + cc.getMes10() + cc.getMes11() + cc.getMes12());
        lista.add(cc);
        rs.close();
        stmt.close();
        return lista;
    }

}
